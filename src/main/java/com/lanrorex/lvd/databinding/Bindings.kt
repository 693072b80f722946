/*
 * Declares 105 binding pairs, one abstract class and one Impl subclass each, all extending
 * LayoutBinding directly with no fields, overrides or companion. Constructing any of them forwards
 * the component and root straight to LayoutBinding and looks up no views, so nothing here depends
 * on a layout's contents. These classes add no way to reach a layout's views beyond what
 * LayoutBinding itself provides.
 */
package com.lanrorex.lvd.databinding

import android.view.View
import androidx.databinding.DataBindingComponent

// The bindings of layouts whose views and variables no code reads yet. To give one views or
// variables, move its two lines into <Name>Binding.kt (see SearchContentItemBinding.kt).

abstract class ActivityComicBinding(c: Any?, r: View) : LayoutBinding(c, r)
/**
 * Only the Impl of each pair can be instantiated. Its constructor takes DataBindingComponent?
 * where the abstract parent takes Any?, so a component passed through an Impl is a
 * DataBindingComponent or null. Another subclass of the abstract type, by contrast, could pass any
 * object.
 */
class ActivityComicBindingImpl(c: DataBindingComponent?, r: View) : ActivityComicBinding(c, r)

abstract class ActivityComicDetailsBinding(c: Any?, r: View) : LayoutBinding(c, r)
/**
 * Every Impl here compiles without overriding anything, which means LayoutBinding leaves no
 * abstract member unimplemented. Adding an abstract member to LayoutBinding, or to one of these
 * abstract classes, would require an override in each affected Impl.
 */
class ActivityComicDetailsBindingImpl(c: DataBindingComponent?, r: View) : ActivityComicDetailsBinding(c, r)

abstract class ActivityComicListBinding(c: Any?, r: View) : LayoutBinding(c, r)
class ActivityComicListBindingImpl(c: DataBindingComponent?, r: View) : ActivityComicListBinding(c, r)

abstract class ActivityDetailsBinding(c: Any?, r: View) : LayoutBinding(c, r)
class ActivityDetailsBindingImpl(c: DataBindingComponent?, r: View) : ActivityDetailsBinding(c, r)

abstract class ActivityFeedListBinding(c: Any?, r: View) : LayoutBinding(c, r)
/**
 * The parameters are named c and r here but component and root in the per-layout files. A call
 * that uses Kotlin named arguments must therefore use the names of the class it constructs.
 */
class ActivityFeedListBindingImpl(c: DataBindingComponent?, r: View) : ActivityFeedListBinding(c, r)

abstract class ActivityFeedbackBinding(c: Any?, r: View) : LayoutBinding(c, r)
class ActivityFeedbackBindingImpl(c: DataBindingComponent?, r: View) : ActivityFeedbackBinding(c, r)

abstract class ActivityFullBinding(c: Any?, r: View) : LayoutBinding(c, r)
class ActivityFullBindingImpl(c: DataBindingComponent?, r: View) : ActivityFullBinding(c, r)

abstract class ActivityGameBinding(c: Any?, r: View) : LayoutBinding(c, r)
class ActivityGameBindingImpl(c: DataBindingComponent?, r: View) : ActivityGameBinding(c, r)

abstract class ActivityGameWebBinding(c: Any?, r: View) : LayoutBinding(c, r)
/**
 * The component parameter is nullable at both levels, so null is accepted and reaches
 * LayoutBinding unchanged. r is non-null, so a null root passed from Java fails on entering the
 * constructor.
 */
class ActivityGameWebBindingImpl(c: DataBindingComponent?, r: View) : ActivityGameWebBinding(c, r)

abstract class ActivityLiveBinding(c: Any?, r: View) : LayoutBinding(c, r)
class ActivityLiveBindingImpl(c: DataBindingComponent?, r: View) : ActivityLiveBinding(c, r)

abstract class ActivityLocalBinding(c: Any?, r: View) : LayoutBinding(c, r)
/**
 * Kotlin lets one file declare many public top-level classes, and other code refers to them by
 * package and class name. Moving a pair into its own file within com.lanrorex.lvd.databinding
 * therefore leaves every reference to it valid.
 */
class ActivityLocalBindingImpl(c: DataBindingComponent?, r: View) : ActivityLocalBinding(c, r)

abstract class ActivityLoginBinding(c: Any?, r: View) : LayoutBinding(c, r)
class ActivityLoginBindingImpl(c: DataBindingComponent?, r: View) : ActivityLoginBinding(c, r)

abstract class ActivityNovelBinding(c: Any?, r: View) : LayoutBinding(c, r)
class ActivityNovelBindingImpl(c: DataBindingComponent?, r: View) : ActivityNovelBinding(c, r)

abstract class ActivityNovelListBinding(c: Any?, r: View) : LayoutBinding(c, r)
class ActivityNovelListBindingImpl(c: DataBindingComponent?, r: View) : ActivityNovelListBinding(c, r)

abstract class ActivityPersonBinding(c: Any?, r: View) : LayoutBinding(c, r)
class ActivityPersonBindingImpl(c: DataBindingComponent?, r: View) : ActivityPersonBinding(c, r)

abstract class ActivityReadComicBinding(c: Any?, r: View) : LayoutBinding(c, r)
class ActivityReadComicBindingImpl(c: DataBindingComponent?, r: View) : ActivityReadComicBinding(c, r)

abstract class ActivityReadNovelBinding(c: Any?, r: View) : LayoutBinding(c, r)
/**
 * None of these pairs declares a companion bind like the one in BinderLandItemBinding, so these
 * types have no static factory. The Impl constructor, called with a component and an already
 * inflated root, is the way this file provides to create one.
 */
class ActivityReadNovelBindingImpl(c: DataBindingComponent?, r: View) : ActivityReadNovelBinding(c, r)

abstract class ActivityRegisterBinding(c: Any?, r: View) : LayoutBinding(c, r)
class ActivityRegisterBindingImpl(c: DataBindingComponent?, r: View) : ActivityRegisterBinding(c, r)

abstract class ActivitySearchBookBinding(c: Any?, r: View) : LayoutBinding(c, r)
class ActivitySearchBookBindingImpl(c: DataBindingComponent?, r: View) : ActivitySearchBookBinding(c, r)

abstract class ActivityTmainBinding(c: Any?, r: View) : LayoutBinding(c, r)
class ActivityTmainBindingImpl(c: DataBindingComponent?, r: View) : ActivityTmainBinding(c, r)

abstract class ActivityTopicDetailsBinding(c: Any?, r: View) : LayoutBinding(c, r)
class ActivityTopicDetailsBindingImpl(c: DataBindingComponent?, r: View) : ActivityTopicDetailsBinding(c, r)

abstract class ActivityWelfareBinding(c: Any?, r: View) : LayoutBinding(c, r)
class ActivityWelfareBindingImpl(c: DataBindingComponent?, r: View) : ActivityWelfareBinding(c, r)

abstract class AdItemBinding(c: Any?, r: View) : LayoutBinding(c, r)
/**
 * These classes store nothing themselves. Root and component are only forwarded to LayoutBinding,
 * so the state of each instance is whatever LayoutBinding keeps from its constructor.
 */
class AdItemBindingImpl(c: DataBindingComponent?, r: View) : AdItemBinding(c, r)

abstract class BannerHomeBinding(c: Any?, r: View) : LayoutBinding(c, r)
class BannerHomeBindingImpl(c: DataBindingComponent?, r: View) : BannerHomeBinding(c, r)

abstract class BinderRecommendItemBinding(c: Any?, r: View) : LayoutBinding(c, r)
class BinderRecommendItemBindingImpl(c: DataBindingComponent?, r: View) : BinderRecommendItemBinding(c, r)

abstract class ChapterItemBinding(c: Any?, r: View) : LayoutBinding(c, r)
class ChapterItemBindingImpl(c: DataBindingComponent?, r: View) : ChapterItemBinding(c, r)

abstract class ClassifyItemBinding(c: Any?, r: View) : LayoutBinding(c, r)
class ClassifyItemBindingImpl(c: DataBindingComponent?, r: View) : ClassifyItemBinding(c, r)

abstract class ComicContentItemBinding(c: Any?, r: View) : LayoutBinding(c, r)
class ComicContentItemBindingImpl(c: DataBindingComponent?, r: View) : ComicContentItemBinding(c, r)

abstract class ComicItemBinding(c: Any?, r: View) : LayoutBinding(c, r)
class ComicItemBindingImpl(c: DataBindingComponent?, r: View) : ComicItemBinding(c, r)

/**
 * Each Impl is final by Kotlin default and cannot be subclassed. The abstract classes are public
 * and open, so another concrete binding for the same abstract type can be declared alongside the
 * Impl.
 */
abstract class CommentChildItemBinding(c: Any?, r: View) : LayoutBinding(c, r)
class CommentChildItemBindingImpl(c: DataBindingComponent?, r: View) : CommentChildItemBinding(c, r)

abstract class CommentDialogBinding(c: Any?, r: View) : LayoutBinding(c, r)
class CommentDialogBindingImpl(c: DataBindingComponent?, r: View) : CommentDialogBinding(c, r)

abstract class CommentFragmentBinding(c: Any?, r: View) : LayoutBinding(c, r)
class CommentFragmentBindingImpl(c: DataBindingComponent?, r: View) : CommentFragmentBinding(c, r)

abstract class CommentHeadItemBinding(c: Any?, r: View) : LayoutBinding(c, r)
class CommentHeadItemBindingImpl(c: DataBindingComponent?, r: View) : CommentHeadItemBinding(c, r)

abstract class DetailsCommentItemBinding(c: Any?, r: View) : LayoutBinding(c, r)
class DetailsCommentItemBindingImpl(c: DataBindingComponent?, r: View) : DetailsCommentItemBinding(c, r)

abstract class DetailsCommentTitleItemBinding(c: Any?, r: View) : LayoutBinding(c, r)
class DetailsCommentTitleItemBindingImpl(c: DataBindingComponent?, r: View) : DetailsCommentTitleItemBinding(c, r)

abstract class DetailsSourceItemBinding(c: Any?, r: View) : LayoutBinding(c, r)
class DetailsSourceItemBindingImpl(c: DataBindingComponent?, r: View) : DetailsSourceItemBinding(c, r)

abstract class DialogFeedbackBinding(c: Any?, r: View) : LayoutBinding(c, r)
class DialogFeedbackBindingImpl(c: DataBindingComponent?, r: View) : DialogFeedbackBinding(c, r)

abstract class DialogPersonBinding(c: Any?, r: View) : LayoutBinding(c, r)
class DialogPersonBindingImpl(c: DataBindingComponent?, r: View) : DialogPersonBinding(c, r)

abstract class DialogVipBinding(c: Any?, r: View) : LayoutBinding(c, r)
class DialogVipBindingImpl(c: DataBindingComponent?, r: View) : DialogVipBinding(c, r)

/**
 * Once a field initialized by r.findViewById is added to one of these classes, the layout must
 * contain that id with a view of the declared type. The cast and the non-null check on the field
 * both run at construction.
 */
abstract class DmColorItemBinding(c: Any?, r: View) : LayoutBinding(c, r)
class DmColorItemBindingImpl(c: DataBindingComponent?, r: View) : DmColorItemBinding(c, r)

abstract class DmCommentItemBinding(c: Any?, r: View) : LayoutBinding(c, r)
class DmCommentItemBindingImpl(c: DataBindingComponent?, r: View) : DmCommentItemBinding(c, r)

abstract class FeedbackItemBinding(c: Any?, r: View) : LayoutBinding(c, r)
class FeedbackItemBindingImpl(c: DataBindingComponent?, r: View) : FeedbackItemBinding(c, r)

abstract class FileTxtItemBinding(c: Any?, r: View) : LayoutBinding(c, r)
class FileTxtItemBindingImpl(c: DataBindingComponent?, r: View) : FileTxtItemBinding(c, r)

abstract class FragmentCommentBinding(c: Any?, r: View) : LayoutBinding(c, r)
class FragmentCommentBindingImpl(c: DataBindingComponent?, r: View) : FragmentCommentBinding(c, r)

abstract class FragmentFeedbackBinding(c: Any?, r: View) : LayoutBinding(c, r)
class FragmentFeedbackBindingImpl(c: DataBindingComponent?, r: View) : FragmentFeedbackBinding(c, r)

abstract class FragmentGameBinding(c: Any?, r: View) : LayoutBinding(c, r)
class FragmentGameBindingImpl(c: DataBindingComponent?, r: View) : FragmentGameBinding(c, r)

abstract class FragmentMindBinding(c: Any?, r: View) : LayoutBinding(c, r)
class FragmentMindBindingImpl(c: DataBindingComponent?, r: View) : FragmentMindBinding(c, r)

abstract class FragmentNovelBinding(c: Any?, r: View) : LayoutBinding(c, r)
class FragmentNovelBindingImpl(c: DataBindingComponent?, r: View) : FragmentNovelBinding(c, r)

abstract class FragmentPlayerBinding(c: Any?, r: View) : LayoutBinding(c, r)
class FragmentPlayerBindingImpl(c: DataBindingComponent?, r: View) : FragmentPlayerBinding(c, r)

/**
 * Field initializers added here would run only after the LayoutBinding constructor returns. If
 * that constructor called an overridable member, an override in a subclass would see those fields
 * still null.
 */
abstract class FragmentRankChildBinding(c: Any?, r: View) : LayoutBinding(c, r)
class FragmentRankChildBindingImpl(c: DataBindingComponent?, r: View) : FragmentRankChildBinding(c, r)

abstract class FragmentShortBinding(c: Any?, r: View) : LayoutBinding(c, r)
class FragmentShortBindingImpl(c: DataBindingComponent?, r: View) : FragmentShortBinding(c, r)

abstract class FragmentSystemBinding(c: Any?, r: View) : LayoutBinding(c, r)
class FragmentSystemBindingImpl(c: DataBindingComponent?, r: View) : FragmentSystemBinding(c, r)

abstract class FragmentTopicBinding(c: Any?, r: View) : LayoutBinding(c, r)
/**
 * Since no view is looked up or cast here, the layout behind one of these pairs can change its ids
 * and widget classes without any change in this file. The per-layout files, by contrast, pin both.
 */
class FragmentTopicBindingImpl(c: DataBindingComponent?, r: View) : FragmentTopicBinding(c, r)

abstract class GameItemBinding(c: Any?, r: View) : LayoutBinding(c, r)
class GameItemBindingImpl(c: DataBindingComponent?, r: View) : GameItemBinding(c, r)

abstract class HeadLandItemBinding(c: Any?, r: View) : LayoutBinding(c, r)
class HeadLandItemBindingImpl(c: DataBindingComponent?, r: View) : HeadLandItemBinding(c, r)

abstract class HomeBannerItemBinding(c: Any?, r: View) : LayoutBinding(c, r)
class HomeBannerItemBindingImpl(c: DataBindingComponent?, r: View) : HomeBannerItemBinding(c, r)

abstract class HomeFooterLikeMoreItemBinding(c: Any?, r: View) : LayoutBinding(c, r)
class HomeFooterLikeMoreItemBindingImpl(c: DataBindingComponent?, r: View) : HomeFooterLikeMoreItemBinding(c, r)

abstract class HomeLikeMoreItemBinding(c: Any?, r: View) : LayoutBinding(c, r)
class HomeLikeMoreItemBindingImpl(c: DataBindingComponent?, r: View) : HomeLikeMoreItemBinding(c, r)

abstract class HomeRecommendItemBinding(c: Any?, r: View) : LayoutBinding(c, r)
class HomeRecommendItemBindingImpl(c: DataBindingComponent?, r: View) : HomeRecommendItemBinding(c, r)

/**
 * Each pair extends LayoutBinding rather than ModelItemBinding, so none of them overrides show. A
 * binding that must render a model through show needs a ModelItemBinding subclass such as
 * BinderVerLandItemBinding.
 */
abstract class ItemFeedBinding(c: Any?, r: View) : LayoutBinding(c, r)
class ItemFeedBindingImpl(c: DataBindingComponent?, r: View) : ItemFeedBinding(c, r)

abstract class ItemHistoryChildBinding(c: Any?, r: View) : LayoutBinding(c, r)
class ItemHistoryChildBindingImpl(c: DataBindingComponent?, r: View) : ItemHistoryChildBinding(c, r)

abstract class ItemHotBinding(c: Any?, r: View) : LayoutBinding(c, r)
class ItemHotBindingImpl(c: DataBindingComponent?, r: View) : ItemHotBinding(c, r)

abstract class ItemHotChildBinding(c: Any?, r: View) : LayoutBinding(c, r)
class ItemHotChildBindingImpl(c: DataBindingComponent?, r: View) : ItemHotChildBinding(c, r)

abstract class ItemNestedCommentBinding(c: Any?, r: View) : LayoutBinding(c, r)
class ItemNestedCommentBindingImpl(c: DataBindingComponent?, r: View) : ItemNestedCommentBinding(c, r)

abstract class LikeMoreItemBinding(c: Any?, r: View) : LayoutBinding(c, r)
class LikeMoreItemBindingImpl(c: DataBindingComponent?, r: View) : LikeMoreItemBinding(c, r)

abstract class LineItemBinding(c: Any?, r: View) : LayoutBinding(c, r)
class LineItemBindingImpl(c: DataBindingComponent?, r: View) : LineItemBinding(c, r)

abstract class LiveBinderBinding(c: Any?, r: View) : LayoutBinding(c, r)
class LiveBinderBindingImpl(c: DataBindingComponent?, r: View) : LiveBinderBinding(c, r)

abstract class LiveItemBinding(c: Any?, r: View) : LayoutBinding(c, r)
class LiveItemBindingImpl(c: DataBindingComponent?, r: View) : LiveItemBinding(c, r)

abstract class MoreLikeItemBinding(c: Any?, r: View) : LayoutBinding(c, r)
class MoreLikeItemBindingImpl(c: DataBindingComponent?, r: View) : MoreLikeItemBinding(c, r)

/**
 * A check such as is LayoutBinding holds for an instance of any class here. Among the classes in
 * this file, each abstract type matches only its own Impl, because no two pairs share a base other
 * than LayoutBinding.
 */
abstract class NgBannerItemBinding(c: Any?, r: View) : LayoutBinding(c, r)
class NgBannerItemBindingImpl(c: DataBindingComponent?, r: View) : NgBannerItemBinding(c, r)

abstract class NgBinderBinding(c: Any?, r: View) : LayoutBinding(c, r)
class NgBinderBindingImpl(c: DataBindingComponent?, r: View) : NgBinderBinding(c, r)

abstract class NoticeItemBinding(c: Any?, r: View) : LayoutBinding(c, r)
class NoticeItemBindingImpl(c: DataBindingComponent?, r: View) : NoticeItemBinding(c, r)

abstract class PlayCommentBinderBinding(c: Any?, r: View) : LayoutBinding(c, r)
class PlayCommentBinderBindingImpl(c: DataBindingComponent?, r: View) : PlayCommentBinderBinding(c, r)

abstract class PlayCommentItemBinding(c: Any?, r: View) : LayoutBinding(c, r)
class PlayCommentItemBindingImpl(c: DataBindingComponent?, r: View) : PlayCommentItemBinding(c, r)

abstract class PlayHotBinderBinding(c: Any?, r: View) : LayoutBinding(c, r)
class PlayHotBinderBindingImpl(c: DataBindingComponent?, r: View) : PlayHotBinderBinding(c, r)

abstract class PlayHotItemBinding(c: Any?, r: View) : LayoutBinding(c, r)
class PlayHotItemBindingImpl(c: DataBindingComponent?, r: View) : PlayHotItemBinding(c, r)

abstract class PlayLikeBinderBinding(c: Any?, r: View) : LayoutBinding(c, r)
class PlayLikeBinderBindingImpl(c: DataBindingComponent?, r: View) : PlayLikeBinderBinding(c, r)

abstract class PlayLikeItemBinding(c: Any?, r: View) : LayoutBinding(c, r)
class PlayLikeItemBindingImpl(c: DataBindingComponent?, r: View) : PlayLikeItemBinding(c, r)

abstract class PlaySeriesItemBinding(c: Any?, r: View) : LayoutBinding(c, r)
class PlaySeriesItemBindingImpl(c: DataBindingComponent?, r: View) : PlaySeriesItemBinding(c, r)

/**
 * Every Impl name here is its abstract class's name plus Impl, the same rule the per-layout files
 * follow, so a pair moved out of this file keeps both of its names.
 */
abstract class PopupAdTipBinding(c: Any?, r: View) : LayoutBinding(c, r)
class PopupAdTipBindingImpl(c: DataBindingComponent?, r: View) : PopupAdTipBinding(c, r)

abstract class PopupCodeBinding(c: Any?, r: View) : LayoutBinding(c, r)
class PopupCodeBindingImpl(c: DataBindingComponent?, r: View) : PopupCodeBinding(c, r)

abstract class PopupFeedbackBinding(c: Any?, r: View) : LayoutBinding(c, r)
class PopupFeedbackBindingImpl(c: DataBindingComponent?, r: View) : PopupFeedbackBinding(c, r)

abstract class PopupRightSeriesBinding(c: Any?, r: View) : LayoutBinding(c, r)
class PopupRightSeriesBindingImpl(c: DataBindingComponent?, r: View) : PopupRightSeriesBinding(c, r)

abstract class PopupRightSeriesItemBinding(c: Any?, r: View) : LayoutBinding(c, r)
class PopupRightSeriesItemBindingImpl(c: DataBindingComponent?, r: View) : PopupRightSeriesItemBinding(c, r)

abstract class PopupRightSourceBinding(c: Any?, r: View) : LayoutBinding(c, r)
class PopupRightSourceBindingImpl(c: DataBindingComponent?, r: View) : PopupRightSourceBinding(c, r)

abstract class PopupSendDmBinding(c: Any?, r: View) : LayoutBinding(c, r)
class PopupSendDmBindingImpl(c: DataBindingComponent?, r: View) : PopupSendDmBinding(c, r)

abstract class PopupSourceBinding(c: Any?, r: View) : LayoutBinding(c, r)
class PopupSourceBindingImpl(c: DataBindingComponent?, r: View) : PopupSourceBinding(c, r)

abstract class RandTagItemBinding(c: Any?, r: View) : LayoutBinding(c, r)
class RandTagItemBindingImpl(c: DataBindingComponent?, r: View) : RandTagItemBinding(c, r)

abstract class RankItemBinding(c: Any?, r: View) : LayoutBinding(c, r)
class RankItemBindingImpl(c: DataBindingComponent?, r: View) : RankItemBinding(c, r)

abstract class RankTagItemBinding(c: Any?, r: View) : LayoutBinding(c, r)
class RankTagItemBindingImpl(c: DataBindingComponent?, r: View) : RankTagItemBinding(c, r)

abstract class RecordNcItemBinding(c: Any?, r: View) : LayoutBinding(c, r)
class RecordNcItemBindingImpl(c: DataBindingComponent?, r: View) : RecordNcItemBinding(c, r)

abstract class ReplyCommentDialogBinding(c: Any?, r: View) : LayoutBinding(c, r)
class ReplyCommentDialogBindingImpl(c: DataBindingComponent?, r: View) : ReplyCommentDialogBinding(c, r)

abstract class SearchHistoryDataItemBinding(c: Any?, r: View) : LayoutBinding(c, r)
/**
 * Two classes with the same name cannot exist in one package. A pair moved into its own file must
 * therefore be deleted here in the same change, or the build fails with a redeclaration error.
 */
class SearchHistoryDataItemBindingImpl(c: DataBindingComponent?, r: View) : SearchHistoryDataItemBinding(c, r)

abstract class SearchHistoryTitleItemBinding(c: Any?, r: View) : LayoutBinding(c, r)
class SearchHistoryTitleItemBindingImpl(c: DataBindingComponent?, r: View) : SearchHistoryTitleItemBinding(c, r)

abstract class SearchHotItemBinding(c: Any?, r: View) : LayoutBinding(c, r)
class SearchHotItemBindingImpl(c: DataBindingComponent?, r: View) : SearchHotItemBinding(c, r)

abstract class SearchRecommendItemBinding(c: Any?, r: View) : LayoutBinding(c, r)
class SearchRecommendItemBindingImpl(c: DataBindingComponent?, r: View) : SearchRecommendItemBinding(c, r)

abstract class SearchTipItemBinding(c: Any?, r: View) : LayoutBinding(c, r)
class SearchTipItemBindingImpl(c: DataBindingComponent?, r: View) : SearchTipItemBinding(c, r)

abstract class SearchTitleItemBinding(c: Any?, r: View) : LayoutBinding(c, r)
class SearchTitleItemBindingImpl(c: DataBindingComponent?, r: View) : SearchTitleItemBinding(c, r)

abstract class SendDanmuDialogBinding(c: Any?, r: View) : LayoutBinding(c, r)
class SendDanmuDialogBindingImpl(c: DataBindingComponent?, r: View) : SendDanmuDialogBinding(c, r)

abstract class SendFullDmDialogBinding(c: Any?, r: View) : LayoutBinding(c, r)
class SendFullDmDialogBindingImpl(c: DataBindingComponent?, r: View) : SendFullDmDialogBinding(c, r)

abstract class SeriesItemBinding(c: Any?, r: View) : LayoutBinding(c, r)
class SeriesItemBindingImpl(c: DataBindingComponent?, r: View) : SeriesItemBinding(c, r)

abstract class StatusBarHeightBinding(c: Any?, r: View) : LayoutBinding(c, r)
class StatusBarHeightBindingImpl(c: DataBindingComponent?, r: View) : StatusBarHeightBinding(c, r)

abstract class TopicItemBinding(c: Any?, r: View) : LayoutBinding(c, r)
class TopicItemBindingImpl(c: DataBindingComponent?, r: View) : TopicItemBinding(c, r)

abstract class VerticalLandItemBinding(c: Any?, r: View) : LayoutBinding(c, r)
class VerticalLandItemBindingImpl(c: DataBindingComponent?, r: View) : VerticalLandItemBinding(c, r)

abstract class VerticalListItemBinding(c: Any?, r: View) : LayoutBinding(c, r)
/**
 * The pairs are listed in order of class name, ending with this one. A new pair inserted at its
 * place in that order keeps the list sorted.
 */
class VerticalListItemBindingImpl(c: DataBindingComponent?, r: View) : VerticalListItemBinding(c, r)

