package com.lanrorex.lvd.databinding

import android.view.View
import androidx.databinding.DataBindingComponent

// The bindings of layouts whose views and variables no code reads yet. To give one views or
// variables, move its two lines into <Name>Binding.kt (see SearchContentItemBinding.kt).

abstract class ActivityComicBinding(component: Any?, root: View) : LayoutBinding(component, root)
class ActivityComicBindingImpl(component: DataBindingComponent?, root: View) : ActivityComicBinding(component, root)

abstract class ActivityComicDetailsBinding(component: Any?, root: View) : LayoutBinding(component, root)
class ActivityComicDetailsBindingImpl(component: DataBindingComponent?, root: View) : ActivityComicDetailsBinding(component, root)

abstract class ActivityComicListBinding(component: Any?, root: View) : LayoutBinding(component, root)
class ActivityComicListBindingImpl(component: DataBindingComponent?, root: View) : ActivityComicListBinding(component, root)

abstract class ActivityComicSearchBinding(component: Any?, root: View) : LayoutBinding(component, root)
class ActivityComicSearchBindingImpl(component: DataBindingComponent?, root: View) : ActivityComicSearchBinding(component, root)

abstract class ActivityDetailsBinding(component: Any?, root: View) : LayoutBinding(component, root)
class ActivityDetailsBindingImpl(component: DataBindingComponent?, root: View) : ActivityDetailsBinding(component, root)

abstract class ActivityDownBinding(component: Any?, root: View) : LayoutBinding(component, root)
class ActivityDownBindingImpl(component: DataBindingComponent?, root: View) : ActivityDownBinding(component, root)

abstract class ActivityFeedListBinding(component: Any?, root: View) : LayoutBinding(component, root)
class ActivityFeedListBindingImpl(component: DataBindingComponent?, root: View) : ActivityFeedListBinding(component, root)

abstract class ActivityFeedbackBinding(component: Any?, root: View) : LayoutBinding(component, root)
class ActivityFeedbackBindingImpl(component: DataBindingComponent?, root: View) : ActivityFeedbackBinding(component, root)

abstract class ActivityFullBinding(component: Any?, root: View) : LayoutBinding(component, root)
class ActivityFullBindingImpl(component: DataBindingComponent?, root: View) : ActivityFullBinding(component, root)

abstract class ActivityGameBinding(component: Any?, root: View) : LayoutBinding(component, root)
class ActivityGameBindingImpl(component: DataBindingComponent?, root: View) : ActivityGameBinding(component, root)

abstract class ActivityGameWebBinding(component: Any?, root: View) : LayoutBinding(component, root)
class ActivityGameWebBindingImpl(component: DataBindingComponent?, root: View) : ActivityGameWebBinding(component, root)

abstract class ActivityLiveBinding(component: Any?, root: View) : LayoutBinding(component, root)
class ActivityLiveBindingImpl(component: DataBindingComponent?, root: View) : ActivityLiveBinding(component, root)

abstract class ActivityLocalBinding(component: Any?, root: View) : LayoutBinding(component, root)
class ActivityLocalBindingImpl(component: DataBindingComponent?, root: View) : ActivityLocalBinding(component, root)

abstract class ActivityLoginBinding(component: Any?, root: View) : LayoutBinding(component, root)
class ActivityLoginBindingImpl(component: DataBindingComponent?, root: View) : ActivityLoginBinding(component, root)

abstract class ActivityNovelBinding(component: Any?, root: View) : LayoutBinding(component, root)
class ActivityNovelBindingImpl(component: DataBindingComponent?, root: View) : ActivityNovelBinding(component, root)

abstract class ActivityNovelListBinding(component: Any?, root: View) : LayoutBinding(component, root)
class ActivityNovelListBindingImpl(component: DataBindingComponent?, root: View) : ActivityNovelListBinding(component, root)

abstract class ActivityPersonBinding(component: Any?, root: View) : LayoutBinding(component, root)
class ActivityPersonBindingImpl(component: DataBindingComponent?, root: View) : ActivityPersonBinding(component, root)

abstract class ActivityPlayerBinding(component: Any?, root: View) : LayoutBinding(component, root)
class ActivityPlayerBindingImpl(component: DataBindingComponent?, root: View) : ActivityPlayerBinding(component, root)

abstract class ActivityReadComicBinding(component: Any?, root: View) : LayoutBinding(component, root)
class ActivityReadComicBindingImpl(component: DataBindingComponent?, root: View) : ActivityReadComicBinding(component, root)

abstract class ActivityReadNovelBinding(component: Any?, root: View) : LayoutBinding(component, root)
class ActivityReadNovelBindingImpl(component: DataBindingComponent?, root: View) : ActivityReadNovelBinding(component, root)

abstract class ActivityRegisterBinding(component: Any?, root: View) : LayoutBinding(component, root)
class ActivityRegisterBindingImpl(component: DataBindingComponent?, root: View) : ActivityRegisterBinding(component, root)

abstract class ActivitySearchBookBinding(component: Any?, root: View) : LayoutBinding(component, root)
class ActivitySearchBookBindingImpl(component: DataBindingComponent?, root: View) : ActivitySearchBookBinding(component, root)

abstract class ActivityTmainBinding(component: Any?, root: View) : LayoutBinding(component, root)
class ActivityTmainBindingImpl(component: DataBindingComponent?, root: View) : ActivityTmainBinding(component, root)

abstract class ActivityTopicDetailsBinding(component: Any?, root: View) : LayoutBinding(component, root)
class ActivityTopicDetailsBindingImpl(component: DataBindingComponent?, root: View) : ActivityTopicDetailsBinding(component, root)

abstract class ActivityVideoCollectBinding(component: Any?, root: View) : LayoutBinding(component, root)
class ActivityVideoCollectBindingImpl(component: DataBindingComponent?, root: View) : ActivityVideoCollectBinding(component, root)

abstract class ActivityVideoRecordBinding(component: Any?, root: View) : LayoutBinding(component, root)
class ActivityVideoRecordBindingImpl(component: DataBindingComponent?, root: View) : ActivityVideoRecordBinding(component, root)

abstract class ActivityWelfareBinding(component: Any?, root: View) : LayoutBinding(component, root)
class ActivityWelfareBindingImpl(component: DataBindingComponent?, root: View) : ActivityWelfareBinding(component, root)

abstract class AdItemBinding(component: Any?, root: View) : LayoutBinding(component, root)
class AdItemBindingImpl(component: DataBindingComponent?, root: View) : AdItemBinding(component, root)

abstract class BannerHomeBinding(component: Any?, root: View) : LayoutBinding(component, root)
class BannerHomeBindingImpl(component: DataBindingComponent?, root: View) : BannerHomeBinding(component, root)

abstract class BinderRecommendItemBinding(component: Any?, root: View) : LayoutBinding(component, root)
class BinderRecommendItemBindingImpl(component: DataBindingComponent?, root: View) : BinderRecommendItemBinding(component, root)

abstract class ChapterItemBinding(component: Any?, root: View) : LayoutBinding(component, root)
class ChapterItemBindingImpl(component: DataBindingComponent?, root: View) : ChapterItemBinding(component, root)

abstract class ChapterPopupBinding(component: Any?, root: View) : LayoutBinding(component, root)
class ChapterPopupBindingImpl(component: DataBindingComponent?, root: View) : ChapterPopupBinding(component, root)

abstract class ClassifyAreaItemBinding(component: Any?, root: View) : LayoutBinding(component, root)
class ClassifyAreaItemBindingImpl(component: DataBindingComponent?, root: View) : ClassifyAreaItemBinding(component, root)

abstract class ClassifyContentItemBinding(component: Any?, root: View) : LayoutBinding(component, root)
class ClassifyContentItemBindingImpl(component: DataBindingComponent?, root: View) : ClassifyContentItemBinding(component, root)

abstract class ClassifyItemBinding(component: Any?, root: View) : LayoutBinding(component, root)
class ClassifyItemBindingImpl(component: DataBindingComponent?, root: View) : ClassifyItemBinding(component, root)

abstract class ClassifyRankItemBinding(component: Any?, root: View) : LayoutBinding(component, root)
class ClassifyRankItemBindingImpl(component: DataBindingComponent?, root: View) : ClassifyRankItemBinding(component, root)

abstract class ClassifyTypeItemBinding(component: Any?, root: View) : LayoutBinding(component, root)
class ClassifyTypeItemBindingImpl(component: DataBindingComponent?, root: View) : ClassifyTypeItemBinding(component, root)

abstract class ClassifyYearItemBinding(component: Any?, root: View) : LayoutBinding(component, root)
class ClassifyYearItemBindingImpl(component: DataBindingComponent?, root: View) : ClassifyYearItemBinding(component, root)

abstract class ComicContentItemBinding(component: Any?, root: View) : LayoutBinding(component, root)
class ComicContentItemBindingImpl(component: DataBindingComponent?, root: View) : ComicContentItemBinding(component, root)

abstract class ComicItemBinding(component: Any?, root: View) : LayoutBinding(component, root)
class ComicItemBindingImpl(component: DataBindingComponent?, root: View) : ComicItemBinding(component, root)

abstract class CommentChildItemBinding(component: Any?, root: View) : LayoutBinding(component, root)
class CommentChildItemBindingImpl(component: DataBindingComponent?, root: View) : CommentChildItemBinding(component, root)

abstract class CommentDialogBinding(component: Any?, root: View) : LayoutBinding(component, root)
class CommentDialogBindingImpl(component: DataBindingComponent?, root: View) : CommentDialogBinding(component, root)

abstract class CommentFragmentBinding(component: Any?, root: View) : LayoutBinding(component, root)
class CommentFragmentBindingImpl(component: DataBindingComponent?, root: View) : CommentFragmentBinding(component, root)

abstract class CommentHeadItemBinding(component: Any?, root: View) : LayoutBinding(component, root)
class CommentHeadItemBindingImpl(component: DataBindingComponent?, root: View) : CommentHeadItemBinding(component, root)

abstract class DetailsCommentItemBinding(component: Any?, root: View) : LayoutBinding(component, root)
class DetailsCommentItemBindingImpl(component: DataBindingComponent?, root: View) : DetailsCommentItemBinding(component, root)

abstract class DetailsCommentTitleItemBinding(component: Any?, root: View) : LayoutBinding(component, root)
class DetailsCommentTitleItemBindingImpl(component: DataBindingComponent?, root: View) : DetailsCommentTitleItemBinding(component, root)

abstract class DetailsSourceItemBinding(component: Any?, root: View) : LayoutBinding(component, root)
class DetailsSourceItemBindingImpl(component: DataBindingComponent?, root: View) : DetailsSourceItemBinding(component, root)

abstract class DialogFeedbackBinding(component: Any?, root: View) : LayoutBinding(component, root)
class DialogFeedbackBindingImpl(component: DataBindingComponent?, root: View) : DialogFeedbackBinding(component, root)

abstract class DialogPersonBinding(component: Any?, root: View) : LayoutBinding(component, root)
class DialogPersonBindingImpl(component: DataBindingComponent?, root: View) : DialogPersonBinding(component, root)

abstract class DialogVipBinding(component: Any?, root: View) : LayoutBinding(component, root)
class DialogVipBindingImpl(component: DataBindingComponent?, root: View) : DialogVipBinding(component, root)

abstract class DmColorItemBinding(component: Any?, root: View) : LayoutBinding(component, root)
class DmColorItemBindingImpl(component: DataBindingComponent?, root: View) : DmColorItemBinding(component, root)

abstract class DmCommentItemBinding(component: Any?, root: View) : LayoutBinding(component, root)
class DmCommentItemBindingImpl(component: DataBindingComponent?, root: View) : DmCommentItemBinding(component, root)

abstract class DownPathItemBinding(component: Any?, root: View) : LayoutBinding(component, root)
class DownPathItemBindingImpl(component: DataBindingComponent?, root: View) : DownPathItemBinding(component, root)

abstract class DownloadingItemBinding(component: Any?, root: View) : LayoutBinding(component, root)
class DownloadingItemBindingImpl(component: DataBindingComponent?, root: View) : DownloadingItemBinding(component, root)

abstract class FeedbackItemBinding(component: Any?, root: View) : LayoutBinding(component, root)
class FeedbackItemBindingImpl(component: DataBindingComponent?, root: View) : FeedbackItemBinding(component, root)

abstract class FileTxtItemBinding(component: Any?, root: View) : LayoutBinding(component, root)
class FileTxtItemBindingImpl(component: DataBindingComponent?, root: View) : FileTxtItemBinding(component, root)

abstract class FragmentComicBinding(component: Any?, root: View) : LayoutBinding(component, root)
class FragmentComicBindingImpl(component: DataBindingComponent?, root: View) : FragmentComicBinding(component, root)

abstract class FragmentCommentBinding(component: Any?, root: View) : LayoutBinding(component, root)
class FragmentCommentBindingImpl(component: DataBindingComponent?, root: View) : FragmentCommentBinding(component, root)

abstract class FragmentFeedbackBinding(component: Any?, root: View) : LayoutBinding(component, root)
class FragmentFeedbackBindingImpl(component: DataBindingComponent?, root: View) : FragmentFeedbackBinding(component, root)

abstract class FragmentGameBinding(component: Any?, root: View) : LayoutBinding(component, root)
class FragmentGameBindingImpl(component: DataBindingComponent?, root: View) : FragmentGameBinding(component, root)

abstract class FragmentHomeBinding(component: Any?, root: View) : LayoutBinding(component, root)
class FragmentHomeBindingImpl(component: DataBindingComponent?, root: View) : FragmentHomeBinding(component, root)

abstract class FragmentMindBinding(component: Any?, root: View) : LayoutBinding(component, root)
class FragmentMindBindingImpl(component: DataBindingComponent?, root: View) : FragmentMindBinding(component, root)

abstract class FragmentNovelBinding(component: Any?, root: View) : LayoutBinding(component, root)
class FragmentNovelBindingImpl(component: DataBindingComponent?, root: View) : FragmentNovelBinding(component, root)

abstract class FragmentPlayerBinding(component: Any?, root: View) : LayoutBinding(component, root)
class FragmentPlayerBindingImpl(component: DataBindingComponent?, root: View) : FragmentPlayerBinding(component, root)

abstract class FragmentRankBinding(component: Any?, root: View) : LayoutBinding(component, root)
class FragmentRankBindingImpl(component: DataBindingComponent?, root: View) : FragmentRankBinding(component, root)

abstract class FragmentRankChildBinding(component: Any?, root: View) : LayoutBinding(component, root)
class FragmentRankChildBindingImpl(component: DataBindingComponent?, root: View) : FragmentRankChildBinding(component, root)

abstract class FragmentSchedulingChildBinding(component: Any?, root: View) : LayoutBinding(component, root)
class FragmentSchedulingChildBindingImpl(component: DataBindingComponent?, root: View) : FragmentSchedulingChildBinding(component, root)

abstract class FragmentShareBinding(component: Any?, root: View) : LayoutBinding(component, root)
class FragmentShareBindingImpl(component: DataBindingComponent?, root: View) : FragmentShareBinding(component, root)

abstract class FragmentShortBinding(component: Any?, root: View) : LayoutBinding(component, root)
class FragmentShortBindingImpl(component: DataBindingComponent?, root: View) : FragmentShortBinding(component, root)

abstract class FragmentSystemBinding(component: Any?, root: View) : LayoutBinding(component, root)
class FragmentSystemBindingImpl(component: DataBindingComponent?, root: View) : FragmentSystemBinding(component, root)

abstract class FragmentTopicBinding(component: Any?, root: View) : LayoutBinding(component, root)
class FragmentTopicBindingImpl(component: DataBindingComponent?, root: View) : FragmentTopicBinding(component, root)

abstract class FragmentTypeBinding(component: Any?, root: View) : LayoutBinding(component, root)
class FragmentTypeBindingImpl(component: DataBindingComponent?, root: View) : FragmentTypeBinding(component, root)

abstract class GameItemBinding(component: Any?, root: View) : LayoutBinding(component, root)
class GameItemBindingImpl(component: DataBindingComponent?, root: View) : GameItemBinding(component, root)

abstract class HeadLandItemBinding(component: Any?, root: View) : LayoutBinding(component, root)
class HeadLandItemBindingImpl(component: DataBindingComponent?, root: View) : HeadLandItemBinding(component, root)

abstract class HomeBannerItemBinding(component: Any?, root: View) : LayoutBinding(component, root)
class HomeBannerItemBindingImpl(component: DataBindingComponent?, root: View) : HomeBannerItemBinding(component, root)

abstract class HomeFooterLikeMoreItemBinding(component: Any?, root: View) : LayoutBinding(component, root)
class HomeFooterLikeMoreItemBindingImpl(component: DataBindingComponent?, root: View) : HomeFooterLikeMoreItemBinding(component, root)

abstract class HomeLikeMoreItemBinding(component: Any?, root: View) : LayoutBinding(component, root)
class HomeLikeMoreItemBindingImpl(component: DataBindingComponent?, root: View) : HomeLikeMoreItemBinding(component, root)

abstract class HomeRecommendItemBinding(component: Any?, root: View) : LayoutBinding(component, root)
class HomeRecommendItemBindingImpl(component: DataBindingComponent?, root: View) : HomeRecommendItemBinding(component, root)

abstract class ItemFeedBinding(component: Any?, root: View) : LayoutBinding(component, root)
class ItemFeedBindingImpl(component: DataBindingComponent?, root: View) : ItemFeedBinding(component, root)

abstract class ItemHistoryChildBinding(component: Any?, root: View) : LayoutBinding(component, root)
class ItemHistoryChildBindingImpl(component: DataBindingComponent?, root: View) : ItemHistoryChildBinding(component, root)

abstract class ItemHotBinding(component: Any?, root: View) : LayoutBinding(component, root)
class ItemHotBindingImpl(component: DataBindingComponent?, root: View) : ItemHotBinding(component, root)

abstract class ItemHotChildBinding(component: Any?, root: View) : LayoutBinding(component, root)
class ItemHotChildBindingImpl(component: DataBindingComponent?, root: View) : ItemHotChildBinding(component, root)

abstract class ItemNestedCommentBinding(component: Any?, root: View) : LayoutBinding(component, root)
class ItemNestedCommentBindingImpl(component: DataBindingComponent?, root: View) : ItemNestedCommentBinding(component, root)

abstract class LandItemBinding(component: Any?, root: View) : LayoutBinding(component, root)
class LandItemBindingImpl(component: DataBindingComponent?, root: View) : LandItemBinding(component, root)

abstract class LikeMoreItemBinding(component: Any?, root: View) : LayoutBinding(component, root)
class LikeMoreItemBindingImpl(component: DataBindingComponent?, root: View) : LikeMoreItemBinding(component, root)

abstract class LineItemBinding(component: Any?, root: View) : LayoutBinding(component, root)
class LineItemBindingImpl(component: DataBindingComponent?, root: View) : LineItemBinding(component, root)

abstract class LiveBinderBinding(component: Any?, root: View) : LayoutBinding(component, root)
class LiveBinderBindingImpl(component: DataBindingComponent?, root: View) : LiveBinderBinding(component, root)

abstract class LiveItemBinding(component: Any?, root: View) : LayoutBinding(component, root)
class LiveItemBindingImpl(component: DataBindingComponent?, root: View) : LiveItemBinding(component, root)

abstract class MoreItemBinding(component: Any?, root: View) : LayoutBinding(component, root)
class MoreItemBindingImpl(component: DataBindingComponent?, root: View) : MoreItemBinding(component, root)

abstract class MoreLikeItemBinding(component: Any?, root: View) : LayoutBinding(component, root)
class MoreLikeItemBindingImpl(component: DataBindingComponent?, root: View) : MoreLikeItemBinding(component, root)

abstract class NgBannerItemBinding(component: Any?, root: View) : LayoutBinding(component, root)
class NgBannerItemBindingImpl(component: DataBindingComponent?, root: View) : NgBannerItemBinding(component, root)

abstract class NgBinderBinding(component: Any?, root: View) : LayoutBinding(component, root)
class NgBinderBindingImpl(component: DataBindingComponent?, root: View) : NgBinderBinding(component, root)

abstract class NgGridItemBinding(component: Any?, root: View) : LayoutBinding(component, root)
class NgGridItemBindingImpl(component: DataBindingComponent?, root: View) : NgGridItemBinding(component, root)

abstract class NgLandItemBinding(component: Any?, root: View) : LayoutBinding(component, root)
class NgLandItemBindingImpl(component: DataBindingComponent?, root: View) : NgLandItemBinding(component, root)

abstract class NoticeItemBinding(component: Any?, root: View) : LayoutBinding(component, root)
class NoticeItemBindingImpl(component: DataBindingComponent?, root: View) : NoticeItemBinding(component, root)

abstract class NovelTitleItemBinding(component: Any?, root: View) : LayoutBinding(component, root)
class NovelTitleItemBindingImpl(component: DataBindingComponent?, root: View) : NovelTitleItemBinding(component, root)

abstract class PlayCommentBinderBinding(component: Any?, root: View) : LayoutBinding(component, root)
class PlayCommentBinderBindingImpl(component: DataBindingComponent?, root: View) : PlayCommentBinderBinding(component, root)

abstract class PlayCommentItemBinding(component: Any?, root: View) : LayoutBinding(component, root)
class PlayCommentItemBindingImpl(component: DataBindingComponent?, root: View) : PlayCommentItemBinding(component, root)

abstract class PlayHotBinderBinding(component: Any?, root: View) : LayoutBinding(component, root)
class PlayHotBinderBindingImpl(component: DataBindingComponent?, root: View) : PlayHotBinderBinding(component, root)

abstract class PlayHotItemBinding(component: Any?, root: View) : LayoutBinding(component, root)
class PlayHotItemBindingImpl(component: DataBindingComponent?, root: View) : PlayHotItemBinding(component, root)

abstract class PlayLikeBinderBinding(component: Any?, root: View) : LayoutBinding(component, root)
class PlayLikeBinderBindingImpl(component: DataBindingComponent?, root: View) : PlayLikeBinderBinding(component, root)

abstract class PlayLikeItemBinding(component: Any?, root: View) : LayoutBinding(component, root)
class PlayLikeItemBindingImpl(component: DataBindingComponent?, root: View) : PlayLikeItemBinding(component, root)

abstract class PlaySeriesItemBinding(component: Any?, root: View) : LayoutBinding(component, root)
class PlaySeriesItemBindingImpl(component: DataBindingComponent?, root: View) : PlaySeriesItemBinding(component, root)

abstract class PopupAdTipBinding(component: Any?, root: View) : LayoutBinding(component, root)
class PopupAdTipBindingImpl(component: DataBindingComponent?, root: View) : PopupAdTipBinding(component, root)

abstract class PopupCodeBinding(component: Any?, root: View) : LayoutBinding(component, root)
class PopupCodeBindingImpl(component: DataBindingComponent?, root: View) : PopupCodeBinding(component, root)

abstract class PopupExitBinding(component: Any?, root: View) : LayoutBinding(component, root)
class PopupExitBindingImpl(component: DataBindingComponent?, root: View) : PopupExitBinding(component, root)

abstract class PopupFeedbackBinding(component: Any?, root: View) : LayoutBinding(component, root)
class PopupFeedbackBindingImpl(component: DataBindingComponent?, root: View) : PopupFeedbackBinding(component, root)

abstract class PopupNoticeBinding(component: Any?, root: View) : LayoutBinding(component, root)
class PopupNoticeBindingImpl(component: DataBindingComponent?, root: View) : PopupNoticeBinding(component, root)

abstract class PopupRightSeriesBinding(component: Any?, root: View) : LayoutBinding(component, root)
class PopupRightSeriesBindingImpl(component: DataBindingComponent?, root: View) : PopupRightSeriesBinding(component, root)

abstract class PopupRightSeriesItemBinding(component: Any?, root: View) : LayoutBinding(component, root)
class PopupRightSeriesItemBindingImpl(component: DataBindingComponent?, root: View) : PopupRightSeriesItemBinding(component, root)

abstract class PopupRightSourceBinding(component: Any?, root: View) : LayoutBinding(component, root)
class PopupRightSourceBindingImpl(component: DataBindingComponent?, root: View) : PopupRightSourceBinding(component, root)

abstract class PopupSendDmBinding(component: Any?, root: View) : LayoutBinding(component, root)
class PopupSendDmBindingImpl(component: DataBindingComponent?, root: View) : PopupSendDmBinding(component, root)

abstract class PopupSourceBinding(component: Any?, root: View) : LayoutBinding(component, root)
class PopupSourceBindingImpl(component: DataBindingComponent?, root: View) : PopupSourceBinding(component, root)

abstract class RandTagItemBinding(component: Any?, root: View) : LayoutBinding(component, root)
class RandTagItemBindingImpl(component: DataBindingComponent?, root: View) : RandTagItemBinding(component, root)

abstract class RankItemBinding(component: Any?, root: View) : LayoutBinding(component, root)
class RankItemBindingImpl(component: DataBindingComponent?, root: View) : RankItemBinding(component, root)

abstract class RankTagItemBinding(component: Any?, root: View) : LayoutBinding(component, root)
class RankTagItemBindingImpl(component: DataBindingComponent?, root: View) : RankTagItemBinding(component, root)

abstract class RecordNcItemBinding(component: Any?, root: View) : LayoutBinding(component, root)
class RecordNcItemBindingImpl(component: DataBindingComponent?, root: View) : RecordNcItemBinding(component, root)

abstract class RecordUserItemBinding(component: Any?, root: View) : LayoutBinding(component, root)
class RecordUserItemBindingImpl(component: DataBindingComponent?, root: View) : RecordUserItemBinding(component, root)

abstract class ReplyCommentDialogBinding(component: Any?, root: View) : LayoutBinding(component, root)
class ReplyCommentDialogBindingImpl(component: DataBindingComponent?, root: View) : ReplyCommentDialogBinding(component, root)

abstract class SearchHistoryDataItemBinding(component: Any?, root: View) : LayoutBinding(component, root)
class SearchHistoryDataItemBindingImpl(component: DataBindingComponent?, root: View) : SearchHistoryDataItemBinding(component, root)

abstract class SearchHistoryTitleItemBinding(component: Any?, root: View) : LayoutBinding(component, root)
class SearchHistoryTitleItemBindingImpl(component: DataBindingComponent?, root: View) : SearchHistoryTitleItemBinding(component, root)

abstract class SearchHotItemBinding(component: Any?, root: View) : LayoutBinding(component, root)
class SearchHotItemBindingImpl(component: DataBindingComponent?, root: View) : SearchHotItemBinding(component, root)

abstract class SearchRecommendItemBinding(component: Any?, root: View) : LayoutBinding(component, root)
class SearchRecommendItemBindingImpl(component: DataBindingComponent?, root: View) : SearchRecommendItemBinding(component, root)

abstract class SearchTipItemBinding(component: Any?, root: View) : LayoutBinding(component, root)
class SearchTipItemBindingImpl(component: DataBindingComponent?, root: View) : SearchTipItemBinding(component, root)

abstract class SearchTitleItemBinding(component: Any?, root: View) : LayoutBinding(component, root)
class SearchTitleItemBindingImpl(component: DataBindingComponent?, root: View) : SearchTitleItemBinding(component, root)

abstract class SelectPathDialogBinding(component: Any?, root: View) : LayoutBinding(component, root)
class SelectPathDialogBindingImpl(component: DataBindingComponent?, root: View) : SelectPathDialogBinding(component, root)

abstract class SendDanmuDialogBinding(component: Any?, root: View) : LayoutBinding(component, root)
class SendDanmuDialogBindingImpl(component: DataBindingComponent?, root: View) : SendDanmuDialogBinding(component, root)

abstract class SendFullDmDialogBinding(component: Any?, root: View) : LayoutBinding(component, root)
class SendFullDmDialogBindingImpl(component: DataBindingComponent?, root: View) : SendFullDmDialogBinding(component, root)

abstract class SeriesItemBinding(component: Any?, root: View) : LayoutBinding(component, root)
class SeriesItemBindingImpl(component: DataBindingComponent?, root: View) : SeriesItemBinding(component, root)

abstract class StatusBarHeightBinding(component: Any?, root: View) : LayoutBinding(component, root)
class StatusBarHeightBindingImpl(component: DataBindingComponent?, root: View) : StatusBarHeightBinding(component, root)

abstract class TopicDetailsItemBinding(component: Any?, root: View) : LayoutBinding(component, root)
class TopicDetailsItemBindingImpl(component: DataBindingComponent?, root: View) : TopicDetailsItemBinding(component, root)

abstract class TopicItemBinding(component: Any?, root: View) : LayoutBinding(component, root)
class TopicItemBindingImpl(component: DataBindingComponent?, root: View) : TopicItemBinding(component, root)

abstract class UserGirdItemBinding(component: Any?, root: View) : LayoutBinding(component, root)
class UserGirdItemBindingImpl(component: DataBindingComponent?, root: View) : UserGirdItemBinding(component, root)

abstract class VerLandItemBinding(component: Any?, root: View) : LayoutBinding(component, root)
class VerLandItemBindingImpl(component: DataBindingComponent?, root: View) : VerLandItemBinding(component, root)

abstract class VerticalItemBinding(component: Any?, root: View) : LayoutBinding(component, root)
class VerticalItemBindingImpl(component: DataBindingComponent?, root: View) : VerticalItemBinding(component, root)

abstract class VerticalLandItemBinding(component: Any?, root: View) : LayoutBinding(component, root)
class VerticalLandItemBindingImpl(component: DataBindingComponent?, root: View) : VerticalLandItemBinding(component, root)

abstract class VerticalListItemBinding(component: Any?, root: View) : LayoutBinding(component, root)
class VerticalListItemBindingImpl(component: DataBindingComponent?, root: View) : VerticalListItemBinding(component, root)

abstract class VideoCollectItemBinding(component: Any?, root: View) : LayoutBinding(component, root)
class VideoCollectItemBindingImpl(component: DataBindingComponent?, root: View) : VideoCollectItemBinding(component, root)

abstract class VideoRecordItemBinding(component: Any?, root: View) : LayoutBinding(component, root)
class VideoRecordItemBindingImpl(component: DataBindingComponent?, root: View) : VideoRecordItemBinding(component, root)
