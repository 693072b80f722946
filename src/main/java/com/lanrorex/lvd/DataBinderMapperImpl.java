/*
 * Maps the app's layout resource ids to their data binding classes and answers the reverse lookups
 * that Android data binding makes through a DataBinderMapper. A static SparseIntArray turns each
 * R.layout id into a dense local id from 1 to 163. getDataBinder divides that id into groups of 50
 * and hands it to one of four switch methods, which build the binding only when the root view's
 * tag is the expected "layout/<name>_0" string. Two nested classes hold static tables: tag string
 * to layout id for getLayoutId, and numeric binding id to property name for convertBrIdToString.
 * collectDependencies lists six further mappers for layouts outside this table.
 */
package com.lanrorex.lvd;

import util.LayoutTagPutter;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanrorex.lvd.databinding.ActivityClassifyBindingImpl;
import com.lanrorex.lvd.databinding.ActivityComicBindingImpl;
import com.lanrorex.lvd.databinding.ActivityComicDetailsBindingImpl;
import com.lanrorex.lvd.databinding.ActivityComicListBindingImpl;
import com.lanrorex.lvd.databinding.ActivityComicSearchBindingImpl;
import com.lanrorex.lvd.databinding.ActivityDetailsBindingImpl;
import com.lanrorex.lvd.databinding.ActivityDownBindingImpl;
import com.lanrorex.lvd.databinding.ActivityFeedListBindingImpl;
import com.lanrorex.lvd.databinding.ActivityFeedbackBindingImpl;
import com.lanrorex.lvd.databinding.ActivityFullBindingImpl;
import com.lanrorex.lvd.databinding.ActivityGameBindingImpl;
import com.lanrorex.lvd.databinding.ActivityGameWebBindingImpl;
import com.lanrorex.lvd.databinding.ActivityLiveBindingImpl;
import com.lanrorex.lvd.databinding.ActivityLocalBindingImpl;
import com.lanrorex.lvd.databinding.ActivityLoginBindingImpl;
import com.lanrorex.lvd.databinding.ActivityMainBindingImpl;
import com.lanrorex.lvd.databinding.ActivityMoreBindingImpl;
import com.lanrorex.lvd.databinding.ActivityNoticeBindingImpl;
import com.lanrorex.lvd.databinding.ActivityNovelBindingImpl;
import com.lanrorex.lvd.databinding.ActivityNovelListBindingImpl;
import com.lanrorex.lvd.databinding.ActivityPersonBindingImpl;
import com.lanrorex.lvd.databinding.ActivityPlayerBindingImpl;
import com.lanrorex.lvd.databinding.ActivityReadComicBindingImpl;
import com.lanrorex.lvd.databinding.ActivityReadNovelBindingImpl;
import com.lanrorex.lvd.databinding.ActivityRegisterBindingImpl;
import com.lanrorex.lvd.databinding.ActivitySearchBindingImpl;
import com.lanrorex.lvd.databinding.ActivitySearchBookBindingImpl;
import com.lanrorex.lvd.databinding.ActivitySettingBindingImpl;
import com.lanrorex.lvd.databinding.ActivityShareBindingImpl;
import com.lanrorex.lvd.databinding.ActivitySplashBindingImpl;
import com.lanrorex.lvd.databinding.ActivityTmainBindingImpl;
import com.lanrorex.lvd.databinding.ActivityTopicDetailsBindingImpl;
import com.lanrorex.lvd.databinding.ActivityVideoCastBindingImpl;
import com.lanrorex.lvd.databinding.ActivityVideoCollectBindingImpl;
import com.lanrorex.lvd.databinding.ActivityVideoRecordBindingImpl;
import com.lanrorex.lvd.databinding.ActivityWelfareBindingImpl;
import com.lanrorex.lvd.databinding.AdItemBindingImpl;
import com.lanrorex.lvd.databinding.BannerHomeBindingImpl;
import com.lanrorex.lvd.databinding.BinderLandItemBindingImpl;
import com.lanrorex.lvd.databinding.BinderRecommendItemBindingImpl;
import com.lanrorex.lvd.databinding.BinderVerLandItemBindingImpl;
import com.lanrorex.lvd.databinding.BinderVerticalItemBindingImpl;
import com.lanrorex.lvd.databinding.ChapterItemBindingImpl;
import com.lanrorex.lvd.databinding.ChapterPopupBindingImpl;
import com.lanrorex.lvd.databinding.ChapterPopupItemBindingImpl;
import com.lanrorex.lvd.databinding.ClassifyAreaItemBindingImpl;
import com.lanrorex.lvd.databinding.ClassifyContentItemBindingImpl;
import com.lanrorex.lvd.databinding.ClassifyItemBindingImpl;
import com.lanrorex.lvd.databinding.ClassifyRankItemBindingImpl;
import com.lanrorex.lvd.databinding.ClassifyTypeItemBindingImpl;
import com.lanrorex.lvd.databinding.ClassifyYearItemBindingImpl;
import com.lanrorex.lvd.databinding.ComicContentItemBindingImpl;
import com.lanrorex.lvd.databinding.ComicItemBindingImpl;
import com.lanrorex.lvd.databinding.CommentChildItemBindingImpl;
import com.lanrorex.lvd.databinding.CommentDialogBindingImpl;
import com.lanrorex.lvd.databinding.CommentFragmentBindingImpl;
import com.lanrorex.lvd.databinding.CommentHeadItemBindingImpl;
import com.lanrorex.lvd.databinding.DeatilsTitleItemBindingImpl;
import com.lanrorex.lvd.databinding.DetailsCommentItemBindingImpl;
import com.lanrorex.lvd.databinding.DetailsCommentTitleItemBindingImpl;
import com.lanrorex.lvd.databinding.DetailsSourceItemBindingImpl;
import com.lanrorex.lvd.databinding.DialogFeedbackBindingImpl;
import com.lanrorex.lvd.databinding.DialogPersonBindingImpl;
import com.lanrorex.lvd.databinding.DialogVipBindingImpl;
import com.lanrorex.lvd.databinding.DmColorItemBindingImpl;
import com.lanrorex.lvd.databinding.DmCommentItemBindingImpl;
import com.lanrorex.lvd.databinding.DownPathDialogBindingImpl;
import com.lanrorex.lvd.databinding.DownPathItemBindingImpl;
import com.lanrorex.lvd.databinding.DownloadingItemBindingImpl;
import com.lanrorex.lvd.databinding.FeedbackItemBindingImpl;
import com.lanrorex.lvd.databinding.FileTxtItemBindingImpl;
import com.lanrorex.lvd.databinding.FragmentClassifyBindingImpl;
import com.lanrorex.lvd.databinding.FragmentComicBindingImpl;
import com.lanrorex.lvd.databinding.FragmentCommentBindingImpl;
import com.lanrorex.lvd.databinding.FragmentFeedbackBindingImpl;
import com.lanrorex.lvd.databinding.FragmentFindBindingImpl;
import com.lanrorex.lvd.databinding.FragmentGameBindingImpl;
import com.lanrorex.lvd.databinding.FragmentHomeBindingImpl;
import com.lanrorex.lvd.databinding.FragmentMindBindingImpl;
import com.lanrorex.lvd.databinding.FragmentMineBindingImpl;
import com.lanrorex.lvd.databinding.FragmentNovelBindingImpl;
import com.lanrorex.lvd.databinding.FragmentPlayerBindingImpl;
import com.lanrorex.lvd.databinding.FragmentRankBindingImpl;
import com.lanrorex.lvd.databinding.FragmentRankChildBindingImpl;
import com.lanrorex.lvd.databinding.FragmentSchedulingBindingImpl;
import com.lanrorex.lvd.databinding.FragmentSchedulingChildBindingImpl;
import com.lanrorex.lvd.databinding.FragmentSearchBindingImpl;
import com.lanrorex.lvd.databinding.FragmentShareBindingImpl;
import com.lanrorex.lvd.databinding.FragmentShortBindingImpl;
import com.lanrorex.lvd.databinding.FragmentSystemBindingImpl;
import com.lanrorex.lvd.databinding.FragmentTopicBindingImpl;
import com.lanrorex.lvd.databinding.FragmentTypeBindingImpl;
import com.lanrorex.lvd.databinding.GameItemBindingImpl;
import com.lanrorex.lvd.databinding.HeadLandItemBindingImpl;
import com.lanrorex.lvd.databinding.HomeBannerItemBindingImpl;
import com.lanrorex.lvd.databinding.HomeFooterLikeMoreItemBindingImpl;
import com.lanrorex.lvd.databinding.HomeHeaderBannerBindingImpl;
import com.lanrorex.lvd.databinding.HomeLikeMoreItemBindingImpl;
import com.lanrorex.lvd.databinding.HomeRecommendItemBindingImpl;
import com.lanrorex.lvd.databinding.IntroductionDialogBindingImpl;
import com.lanrorex.lvd.databinding.ItemFeedBindingImpl;
import com.lanrorex.lvd.databinding.ItemHistoryChildBindingImpl;
import com.lanrorex.lvd.databinding.ItemHotBindingImpl;
import com.lanrorex.lvd.databinding.ItemHotChildBindingImpl;
import com.lanrorex.lvd.databinding.ItemNestedCommentBindingImpl;
import com.lanrorex.lvd.databinding.LandItemBindingImpl;
import com.lanrorex.lvd.databinding.LikeMoreItemBindingImpl;
import com.lanrorex.lvd.databinding.LineItemBindingImpl;
import com.lanrorex.lvd.databinding.LiveBinderBindingImpl;
import com.lanrorex.lvd.databinding.LiveItemBindingImpl;
import com.lanrorex.lvd.databinding.MoreItemBindingImpl;
import com.lanrorex.lvd.databinding.MoreLikeItemBindingImpl;
import com.lanrorex.lvd.databinding.NgBannerItemBindingImpl;
import com.lanrorex.lvd.databinding.NgBinderBindingImpl;
import com.lanrorex.lvd.databinding.NgGridItemBindingImpl;
import com.lanrorex.lvd.databinding.NgLandItemBindingImpl;
import com.lanrorex.lvd.databinding.NoticeItemBindingImpl;
import com.lanrorex.lvd.databinding.NovelTitleItemBindingImpl;
import com.lanrorex.lvd.databinding.PlayCommentBinderBindingImpl;
import com.lanrorex.lvd.databinding.PlayCommentItemBindingImpl;
import com.lanrorex.lvd.databinding.PlayHotBinderBindingImpl;
import com.lanrorex.lvd.databinding.PlayHotItemBindingImpl;
import com.lanrorex.lvd.databinding.PlayLikeBinderBindingImpl;
import com.lanrorex.lvd.databinding.PlayLikeItemBindingImpl;
import com.lanrorex.lvd.databinding.PlaySeriesItemBindingImpl;
import com.lanrorex.lvd.databinding.PopupAdTipBindingImpl;
import com.lanrorex.lvd.databinding.PopupCodeBindingImpl;
import com.lanrorex.lvd.databinding.PopupDownloadBindingImpl;
import com.lanrorex.lvd.databinding.PopupExitBindingImpl;
import com.lanrorex.lvd.databinding.PopupFeedbackBindingImpl;
import com.lanrorex.lvd.databinding.PopupNoticeBindingImpl;
import com.lanrorex.lvd.databinding.PopupRightSeriesBindingImpl;
import com.lanrorex.lvd.databinding.PopupRightSeriesItemBindingImpl;
import com.lanrorex.lvd.databinding.PopupRightSourceBindingImpl;
import com.lanrorex.lvd.databinding.PopupSendDmBindingImpl;
import com.lanrorex.lvd.databinding.PopupSourceBindingImpl;
import com.lanrorex.lvd.databinding.RandTagItemBindingImpl;
import com.lanrorex.lvd.databinding.RankItemBindingImpl;
import com.lanrorex.lvd.databinding.RankTagItemBindingImpl;
import com.lanrorex.lvd.databinding.RecordNcItemBindingImpl;
import com.lanrorex.lvd.databinding.RecordUserItemBindingImpl;
import com.lanrorex.lvd.databinding.ReplyCommentDialogBindingImpl;
import com.lanrorex.lvd.databinding.SearchContentItemBindingImpl;
import com.lanrorex.lvd.databinding.SearchHistoryDataItemBindingImpl;
import com.lanrorex.lvd.databinding.SearchHistoryTitleItemBindingImpl;
import com.lanrorex.lvd.databinding.SearchHotItemBindingImpl;
import com.lanrorex.lvd.databinding.SearchRecommendItemBindingImpl;
import com.lanrorex.lvd.databinding.SearchTipItemBindingImpl;
import com.lanrorex.lvd.databinding.SearchTitleItemBindingImpl;
import com.lanrorex.lvd.databinding.SelectPathDialogBindingImpl;
import com.lanrorex.lvd.databinding.SendDanmuDialogBindingImpl;
import com.lanrorex.lvd.databinding.SendFullDmDialogBindingImpl;
import com.lanrorex.lvd.databinding.SeriesItemBindingImpl;
import com.lanrorex.lvd.databinding.StatusBarHeightBindingImpl;
import com.lanrorex.lvd.databinding.TopicDetailsItemBindingImpl;
import com.lanrorex.lvd.databinding.TopicItemBindingImpl;
import com.lanrorex.lvd.databinding.UserGirdItemBindingImpl;
import com.lanrorex.lvd.databinding.VerLandItemBindingImpl;
import com.lanrorex.lvd.databinding.VerticalItemBindingImpl;
import com.lanrorex.lvd.databinding.VerticalLandItemBindingImpl;
import com.lanrorex.lvd.databinding.VerticalListItemBindingImpl;
import com.lanrorex.lvd.databinding.VideoCollectItemBindingImpl;
import com.lanrorex.lvd.databinding.VideoRecordItemBindingImpl;
import com.zenrolin.jianying.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every table is static and filled once when the class or its nested
 * class is first loaded, so any number of instances share the same lookups.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local id 1 is the smallest key: (1 - 1) / 50 = 0, so internalGetViewDataBinding0 builds it,
   * and only for a root tagged layout/activity_classify_0.
   */
  private static final int LAYOUT_ACTIVITYCLASSIFY = 1;

  /**
   * Local id 2: (2 - 1) / 50 = 0, so internalGetViewDataBinding0 builds it when the root tag is
   * layout/activity_comic_0.
   */
  private static final int LAYOUT_ACTIVITYCOMIC = 2;

  /**
   * Local id 3: (3 - 1) / 50 = 0, so internalGetViewDataBinding0 builds it when the root tag is
   * layout/activity_comic_details_0.
   */
  private static final int LAYOUT_ACTIVITYCOMICDETAILS = 3;

  /**
   * Local id 4: (4 - 1) / 50 = 0, so internalGetViewDataBinding0 builds it when the root tag is
   * layout/activity_comic_list_0.
   */
  private static final int LAYOUT_ACTIVITYCOMICLIST = 4;

  /**
   * Local id 5: (5 - 1) / 50 = 0, so internalGetViewDataBinding0 builds it when the root tag is
   * layout/activity_comic_search_0.
   */
  private static final int LAYOUT_ACTIVITYCOMICSEARCH = 5;

  /**
   * Local id 6: (6 - 1) / 50 = 0, so internalGetViewDataBinding0 builds it when the root tag is
   * layout/activity_details_0.
   */
  private static final int LAYOUT_ACTIVITYDETAILS = 6;

  /**
   * Local id 7: (7 - 1) / 50 = 0, so internalGetViewDataBinding0 builds it when the root tag is
   * layout/activity_down_0.
   */
  private static final int LAYOUT_ACTIVITYDOWN = 7;

  /**
   * Local id 8: (8 - 1) / 50 = 0, so internalGetViewDataBinding0 builds it when the root tag is
   * layout/activity_feed_list_0.
   */
  private static final int LAYOUT_ACTIVITYFEEDLIST = 8;

  /**
   * Local id 9: (9 - 1) / 50 = 0, so internalGetViewDataBinding0 builds it when the root tag is
   * layout/activity_feedback_0.
   */
  private static final int LAYOUT_ACTIVITYFEEDBACK = 9;

  /**
   * Local id 10: (10 - 1) / 50 = 0, so internalGetViewDataBinding0 builds it when the root tag is
   * layout/activity_full_0.
   */
  private static final int LAYOUT_ACTIVITYFULL = 10;

  /**
   * Local id 11: (11 - 1) / 50 = 0, so internalGetViewDataBinding0 builds it when the root tag is
   * layout/activity_game_0.
   */
  private static final int LAYOUT_ACTIVITYGAME = 11;

  /**
   * Local id 12: (12 - 1) / 50 = 0, so internalGetViewDataBinding0 builds it when the root tag is
   * layout/activity_game_web_0.
   */
  private static final int LAYOUT_ACTIVITYGAMEWEB = 12;

  /**
   * Local id 13: (13 - 1) / 50 = 0, so internalGetViewDataBinding0 builds it when the root tag is
   * layout/activity_live_0.
   */
  private static final int LAYOUT_ACTIVITYLIVE = 13;

  /**
   * Local id 14: (14 - 1) / 50 = 0, so internalGetViewDataBinding0 builds it when the root tag is
   * layout/activity_local_0.
   */
  private static final int LAYOUT_ACTIVITYLOCAL = 14;

  /**
   * Local id 15: (15 - 1) / 50 = 0, so internalGetViewDataBinding0 builds it when the root tag is
   * layout/activity_login_0.
   */
  private static final int LAYOUT_ACTIVITYLOGIN = 15;

  /**
   * Local id 16: (16 - 1) / 50 = 0, so internalGetViewDataBinding0 builds it when the root tag is
   * layout/activity_main_0.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 16;

  /**
   * Local id 17: (17 - 1) / 50 = 0, so internalGetViewDataBinding0 builds it when the root tag is
   * layout/activity_more_0.
   */
  private static final int LAYOUT_ACTIVITYMORE = 17;

  /**
   * Local id 18: (18 - 1) / 50 = 0, so internalGetViewDataBinding0 builds it when the root tag is
   * layout/activity_notice_0.
   */
  private static final int LAYOUT_ACTIVITYNOTICE = 18;

  /**
   * Local id 19: (19 - 1) / 50 = 0, so internalGetViewDataBinding0 builds it when the root tag is
   * layout/activity_novel_0.
   */
  private static final int LAYOUT_ACTIVITYNOVEL = 19;

  /**
   * Local id 20: (20 - 1) / 50 = 0, so internalGetViewDataBinding0 builds it when the root tag is
   * layout/activity_novel_list_0.
   */
  private static final int LAYOUT_ACTIVITYNOVELLIST = 20;

  /**
   * Local id 21: (21 - 1) / 50 = 0, so internalGetViewDataBinding0 builds it when the root tag is
   * layout/activity_person_0.
   */
  private static final int LAYOUT_ACTIVITYPERSON = 21;

  /**
   * Local id 22: (22 - 1) / 50 = 0, so internalGetViewDataBinding0 builds it when the root tag is
   * layout/activity_player_0.
   */
  private static final int LAYOUT_ACTIVITYPLAYER = 22;

  /**
   * Local id 23: (23 - 1) / 50 = 0, so internalGetViewDataBinding0 builds it when the root tag is
   * layout/activity_read_comic_0.
   */
  private static final int LAYOUT_ACTIVITYREADCOMIC = 23;

  /**
   * Local id 24: (24 - 1) / 50 = 0, so internalGetViewDataBinding0 builds it when the root tag is
   * layout/activity_read_novel_0.
   */
  private static final int LAYOUT_ACTIVITYREADNOVEL = 24;

  /**
   * Local id 25: (25 - 1) / 50 = 0, so internalGetViewDataBinding0 builds it when the root tag is
   * layout/activity_register_0.
   */
  private static final int LAYOUT_ACTIVITYREGISTER = 25;

  /**
   * Local id 26: (26 - 1) / 50 = 0, so internalGetViewDataBinding0 builds it when the root tag is
   * layout/activity_search_0.
   */
  private static final int LAYOUT_ACTIVITYSEARCH = 26;

  /**
   * Local id 27: (27 - 1) / 50 = 0, so internalGetViewDataBinding0 builds it when the root tag is
   * layout/activity_search_book_0.
   */
  private static final int LAYOUT_ACTIVITYSEARCHBOOK = 27;

  /**
   * Local id 28: (28 - 1) / 50 = 0, so internalGetViewDataBinding0 builds it when the root tag is
   * layout/activity_setting_0.
   */
  private static final int LAYOUT_ACTIVITYSETTING = 28;

  /**
   * Local id 29: (29 - 1) / 50 = 0, so internalGetViewDataBinding0 builds it when the root tag is
   * layout/activity_share_0.
   */
  private static final int LAYOUT_ACTIVITYSHARE = 29;

  /**
   * Local id 30: (30 - 1) / 50 = 0, so internalGetViewDataBinding0 builds it when the root tag is
   * layout/activity_splash_0.
   */
  private static final int LAYOUT_ACTIVITYSPLASH = 30;

  /**
   * Local id 31: (31 - 1) / 50 = 0, so internalGetViewDataBinding0 builds it when the root tag is
   * layout/activity_tmain_0.
   */
  private static final int LAYOUT_ACTIVITYTMAIN = 31;

  /**
   * Local id 32: (32 - 1) / 50 = 0, so internalGetViewDataBinding0 builds it when the root tag is
   * layout/activity_topic_details_0.
   */
  private static final int LAYOUT_ACTIVITYTOPICDETAILS = 32;

  /**
   * Local id 33: (33 - 1) / 50 = 0, so internalGetViewDataBinding0 builds it when the root tag is
   * layout/activity_video_cast_0.
   */
  private static final int LAYOUT_ACTIVITYVIDEOCAST = 33;

  /**
   * Local id 34: (34 - 1) / 50 = 0, so internalGetViewDataBinding0 builds it when the root tag is
   * layout/activity_video_collect_0.
   */
  private static final int LAYOUT_ACTIVITYVIDEOCOLLECT = 34;

  /**
   * Local id 35: (35 - 1) / 50 = 0, so internalGetViewDataBinding0 builds it when the root tag is
   * layout/activity_video_record_0.
   */
  private static final int LAYOUT_ACTIVITYVIDEORECORD = 35;

  /**
   * Local id 36: (36 - 1) / 50 = 0, so internalGetViewDataBinding0 builds it when the root tag is
   * layout/activity_welfare_0.
   */
  private static final int LAYOUT_ACTIVITYWELFARE = 36;

  /**
   * Local id 37: (37 - 1) / 50 = 0, so internalGetViewDataBinding0 builds it when the root tag is
   * layout/ad_item_0.
   */
  private static final int LAYOUT_ADITEM = 37;

  /**
   * Local id 38: (38 - 1) / 50 = 0, so internalGetViewDataBinding0 builds it when the root tag is
   * layout/banner_home_0.
   */
  private static final int LAYOUT_BANNERHOME = 38;

  /**
   * Local id 39: (39 - 1) / 50 = 0, so internalGetViewDataBinding0 builds it when the root tag is
   * layout/binder_land_item_0.
   */
  private static final int LAYOUT_BINDERLANDITEM = 39;

  /**
   * Local id 40: (40 - 1) / 50 = 0, so internalGetViewDataBinding0 builds it when the root tag is
   * layout/binder_recommend_item_0.
   */
  private static final int LAYOUT_BINDERRECOMMENDITEM = 40;

  /**
   * Local id 41: (41 - 1) / 50 = 0, so internalGetViewDataBinding0 builds it when the root tag is
   * layout/binder_ver_land_item_0.
   */
  private static final int LAYOUT_BINDERVERLANDITEM = 41;

  /**
   * Local id 42: (42 - 1) / 50 = 0, so internalGetViewDataBinding0 builds it when the root tag is
   * layout/binder_vertical_item_0.
   */
  private static final int LAYOUT_BINDERVERTICALITEM = 42;

  /**
   * Local id 43: (43 - 1) / 50 = 0, so internalGetViewDataBinding0 builds it when the root tag is
   * layout/chapter_item_0.
   */
  private static final int LAYOUT_CHAPTERITEM = 43;

  /**
   * Local id 44: (44 - 1) / 50 = 0, so internalGetViewDataBinding0 builds it when the root tag is
   * layout/chapter_popup_0.
   */
  private static final int LAYOUT_CHAPTERPOPUP = 44;

  /**
   * Local id 45: (45 - 1) / 50 = 0, so internalGetViewDataBinding0 builds it when the root tag is
   * layout/chapter_popup_item_0.
   */
  private static final int LAYOUT_CHAPTERPOPUPITEM = 45;

  /**
   * Local id 46: (46 - 1) / 50 = 0, so internalGetViewDataBinding0 builds it when the root tag is
   * layout/classify_area_item_0.
   */
  private static final int LAYOUT_CLASSIFYAREAITEM = 46;

  /**
   * Local id 47: (47 - 1) / 50 = 0, so internalGetViewDataBinding0 builds it when the root tag is
   * layout/classify_content_item_0.
   */
  private static final int LAYOUT_CLASSIFYCONTENTITEM = 47;

  /**
   * Local id 48: (48 - 1) / 50 = 0, so internalGetViewDataBinding0 builds it when the root tag is
   * layout/classify_item_0.
   */
  private static final int LAYOUT_CLASSIFYITEM = 48;

  /**
   * Local id 49: (49 - 1) / 50 = 0, so internalGetViewDataBinding0 builds it when the root tag is
   * layout/classify_rank_item_0.
   */
  private static final int LAYOUT_CLASSIFYRANKITEM = 49;

  /**
   * Local id 50 is the last of group 0: (50 - 1) / 50 = 49 / 50 = 0, so
   * internalGetViewDataBinding0 still builds it, for the tag layout/classify_type_item_0.
   */
  private static final int LAYOUT_CLASSIFYTYPEITEM = 50;

  /**
   * Local id 51 opens group 1: (51 - 1) / 50 = 1, so internalGetViewDataBinding1 builds it, for
   * the tag layout/classify_year_item_0; inserting an id before this point shifts the group
   * boundary.
   */
  private static final int LAYOUT_CLASSIFYYEARITEM = 51;

  /**
   * Local id 52: (52 - 1) / 50 = 1, so internalGetViewDataBinding1 builds it when the root tag is
   * layout/comic_content_item_0.
   */
  private static final int LAYOUT_COMICCONTENTITEM = 52;

  /**
   * Local id 53: (53 - 1) / 50 = 1, so internalGetViewDataBinding1 builds it when the root tag is
   * layout/comic_item_0.
   */
  private static final int LAYOUT_COMICITEM = 53;

  /**
   * Local id 54: (54 - 1) / 50 = 1, so internalGetViewDataBinding1 builds it when the root tag is
   * layout/comment_child_item_0.
   */
  private static final int LAYOUT_COMMENTCHILDITEM = 54;

  /**
   * Local id 55: (55 - 1) / 50 = 1, so internalGetViewDataBinding1 builds it when the root tag is
   * layout/comment_dialog_0.
   */
  private static final int LAYOUT_COMMENTDIALOG = 55;

  /**
   * Local id 56: (56 - 1) / 50 = 1, so internalGetViewDataBinding1 builds it when the root tag is
   * layout/comment_fragment_0.
   */
  private static final int LAYOUT_COMMENTFRAGMENT = 56;

  /**
   * Local id 57: (57 - 1) / 50 = 1, so internalGetViewDataBinding1 builds it when the root tag is
   * layout/comment_head_item_0.
   */
  private static final int LAYOUT_COMMENTHEADITEM = 57;

  /**
   * Local id 58: (58 - 1) / 50 = 1, so internalGetViewDataBinding1 builds it when the root tag is
   * layout/deatils_title_item_0, spelled exactly as the layout name is.
   */
  private static final int LAYOUT_DEATILSTITLEITEM = 58;

  /**
   * Local id 59: (59 - 1) / 50 = 1, so internalGetViewDataBinding1 builds it when the root tag is
   * layout/details_comment_item_0.
   */
  private static final int LAYOUT_DETAILSCOMMENTITEM = 59;

  /**
   * Local id 60: (60 - 1) / 50 = 1, so internalGetViewDataBinding1 builds it when the root tag is
   * layout/details_comment_title_item_0.
   */
  private static final int LAYOUT_DETAILSCOMMENTTITLEITEM = 60;

  /**
   * Local id 61: (61 - 1) / 50 = 1, so internalGetViewDataBinding1 builds it when the root tag is
   * layout/details_source_item_0.
   */
  private static final int LAYOUT_DETAILSSOURCEITEM = 61;

  /**
   * Local id 62: (62 - 1) / 50 = 1, so internalGetViewDataBinding1 builds it when the root tag is
   * layout/dialog_feedback_0.
   */
  private static final int LAYOUT_DIALOGFEEDBACK = 62;

  /**
   * Local id 63: (63 - 1) / 50 = 1, so internalGetViewDataBinding1 builds it when the root tag is
   * layout/dialog_person_0.
   */
  private static final int LAYOUT_DIALOGPERSON = 63;

  /**
   * Local id 64: (64 - 1) / 50 = 1, so internalGetViewDataBinding1 builds it when the root tag is
   * layout/dialog_vip_0.
   */
  private static final int LAYOUT_DIALOGVIP = 64;

  /**
   * Local id 65: (65 - 1) / 50 = 1, so internalGetViewDataBinding1 builds it when the root tag is
   * layout/dm_color_item_0.
   */
  private static final int LAYOUT_DMCOLORITEM = 65;

  /**
   * Local id 66: (66 - 1) / 50 = 1, so internalGetViewDataBinding1 builds it when the root tag is
   * layout/dm_comment_item_0.
   */
  private static final int LAYOUT_DMCOMMENTITEM = 66;

  /**
   * Local id 67: (67 - 1) / 50 = 1, so internalGetViewDataBinding1 builds it when the root tag is
   * layout/down_path_dialog_0.
   */
  private static final int LAYOUT_DOWNPATHDIALOG = 67;

  /**
   * Local id 68: (68 - 1) / 50 = 1, so internalGetViewDataBinding1 builds it when the root tag is
   * layout/down_path_item_0.
   */
  private static final int LAYOUT_DOWNPATHITEM = 68;

  /**
   * Local id 69: (69 - 1) / 50 = 1, so internalGetViewDataBinding1 builds it when the root tag is
   * layout/downloading_item_0.
   */
  private static final int LAYOUT_DOWNLOADINGITEM = 69;

  /**
   * Local id 70: (70 - 1) / 50 = 1, so internalGetViewDataBinding1 builds it when the root tag is
   * layout/feedback_item_0.
   */
  private static final int LAYOUT_FEEDBACKITEM = 70;

  /**
   * Local id 71: (71 - 1) / 50 = 1, so internalGetViewDataBinding1 builds it when the root tag is
   * layout/file_txt_item_0.
   */
  private static final int LAYOUT_FILETXTITEM = 71;

  /**
   * Local id 72: (72 - 1) / 50 = 1, so internalGetViewDataBinding1 builds it when the root tag is
   * layout/fragment_classify_0.
   */
  private static final int LAYOUT_FRAGMENTCLASSIFY = 72;

  /**
   * Local id 73: (73 - 1) / 50 = 1, so internalGetViewDataBinding1 builds it when the root tag is
   * layout/fragment_comic_0.
   */
  private static final int LAYOUT_FRAGMENTCOMIC = 73;

  /**
   * Local id 74: (74 - 1) / 50 = 1, so internalGetViewDataBinding1 builds it when the root tag is
   * layout/fragment_comment_0.
   */
  private static final int LAYOUT_FRAGMENTCOMMENT = 74;

  /**
   * Local id 75: (75 - 1) / 50 = 1, so internalGetViewDataBinding1 builds it when the root tag is
   * layout/fragment_feedback_0.
   */
  private static final int LAYOUT_FRAGMENTFEEDBACK = 75;

  /**
   * Local id 76: (76 - 1) / 50 = 1, so internalGetViewDataBinding1 builds it when the root tag is
   * layout/fragment_find_0.
   */
  private static final int LAYOUT_FRAGMENTFIND = 76;

  /**
   * Local id 77: (77 - 1) / 50 = 1, so internalGetViewDataBinding1 builds it when the root tag is
   * layout/fragment_game_0.
   */
  private static final int LAYOUT_FRAGMENTGAME = 77;

  /**
   * Local id 78: (78 - 1) / 50 = 1, so internalGetViewDataBinding1 builds it when the root tag is
   * layout/fragment_home_0.
   */
  private static final int LAYOUT_FRAGMENTHOME = 78;

  /**
   * Local id 79: (79 - 1) / 50 = 1, so internalGetViewDataBinding1 builds it when the root tag is
   * layout/fragment_mind_0.
   */
  private static final int LAYOUT_FRAGMENTMIND = 79;

  /**
   * Local id 80: (80 - 1) / 50 = 1, so internalGetViewDataBinding1 builds it when the root tag is
   * layout/fragment_mine_0.
   */
  private static final int LAYOUT_FRAGMENTMINE = 80;

  /**
   * Local id 81: (81 - 1) / 50 = 1, so internalGetViewDataBinding1 builds it when the root tag is
   * layout/fragment_novel_0.
   */
  private static final int LAYOUT_FRAGMENTNOVEL = 81;

  /**
   * Local id 82: (82 - 1) / 50 = 1, so internalGetViewDataBinding1 builds it when the root tag is
   * layout/fragment_player_0.
   */
  private static final int LAYOUT_FRAGMENTPLAYER = 82;

  /**
   * Local id 83: (83 - 1) / 50 = 1, so internalGetViewDataBinding1 builds it when the root tag is
   * layout/fragment_rank_0.
   */
  private static final int LAYOUT_FRAGMENTRANK = 83;

  /**
   * Local id 84: (84 - 1) / 50 = 1, so internalGetViewDataBinding1 builds it when the root tag is
   * layout/fragment_rank_child_0.
   */
  private static final int LAYOUT_FRAGMENTRANKCHILD = 84;

  /**
   * Local id 85: (85 - 1) / 50 = 1, so internalGetViewDataBinding1 builds it when the root tag is
   * layout/fragment_scheduling_0.
   */
  private static final int LAYOUT_FRAGMENTSCHEDULING = 85;

  /**
   * Local id 86: (86 - 1) / 50 = 1, so internalGetViewDataBinding1 builds it when the root tag is
   * layout/fragment_scheduling_child_0.
   */
  private static final int LAYOUT_FRAGMENTSCHEDULINGCHILD = 86;

  /**
   * Local id 87: (87 - 1) / 50 = 1, so internalGetViewDataBinding1 builds it when the root tag is
   * layout/fragment_search_0.
   */
  private static final int LAYOUT_FRAGMENTSEARCH = 87;

  /**
   * Local id 88: (88 - 1) / 50 = 1, so internalGetViewDataBinding1 builds it when the root tag is
   * layout/fragment_share_0.
   */
  private static final int LAYOUT_FRAGMENTSHARE = 88;

  /**
   * Local id 89: (89 - 1) / 50 = 1, so internalGetViewDataBinding1 builds it when the root tag is
   * layout/fragment_short_0.
   */
  private static final int LAYOUT_FRAGMENTSHORT = 89;

  /**
   * Local id 90: (90 - 1) / 50 = 1, so internalGetViewDataBinding1 builds it when the root tag is
   * layout/fragment_system_0.
   */
  private static final int LAYOUT_FRAGMENTSYSTEM = 90;

  /**
   * Local id 91: (91 - 1) / 50 = 1, so internalGetViewDataBinding1 builds it when the root tag is
   * layout/fragment_topic_0.
   */
  private static final int LAYOUT_FRAGMENTTOPIC = 91;

  /**
   * Local id 92: (92 - 1) / 50 = 1, so internalGetViewDataBinding1 builds it when the root tag is
   * layout/fragment_type_0.
   */
  private static final int LAYOUT_FRAGMENTTYPE = 92;

  /**
   * Local id 93: (93 - 1) / 50 = 1, so internalGetViewDataBinding1 builds it when the root tag is
   * layout/game_item_0.
   */
  private static final int LAYOUT_GAMEITEM = 93;

  /**
   * Local id 94: (94 - 1) / 50 = 1, so internalGetViewDataBinding1 builds it when the root tag is
   * layout/head_land_item_0.
   */
  private static final int LAYOUT_HEADLANDITEM = 94;

  /**
   * Local id 95: (95 - 1) / 50 = 1, so internalGetViewDataBinding1 builds it when the root tag is
   * layout/home_banner_item_0.
   */
  private static final int LAYOUT_HOMEBANNERITEM = 95;

  /**
   * Local id 96: (96 - 1) / 50 = 1, so internalGetViewDataBinding1 builds it when the root tag is
   * layout/home_footer_like_more_item_0.
   */
  private static final int LAYOUT_HOMEFOOTERLIKEMOREITEM = 96;

  /**
   * Local id 97: (97 - 1) / 50 = 1, so internalGetViewDataBinding1 builds it when the root tag is
   * layout/home_header_banner_0.
   */
  private static final int LAYOUT_HOMEHEADERBANNER = 97;

  /**
   * Local id 98: (98 - 1) / 50 = 1, so internalGetViewDataBinding1 builds it when the root tag is
   * layout/home_like_more_item_0.
   */
  private static final int LAYOUT_HOMELIKEMOREITEM = 98;

  /**
   * Local id 99: (99 - 1) / 50 = 1, so internalGetViewDataBinding1 builds it when the root tag is
   * layout/home_recommend_item_0.
   */
  private static final int LAYOUT_HOMERECOMMENDITEM = 99;

  /**
   * Local id 100 closes group 1: (100 - 1) / 50 = 99 / 50 = 1, so internalGetViewDataBinding1
   * builds it, for the tag layout/introduction_dialog_0.
   */
  private static final int LAYOUT_INTRODUCTIONDIALOG = 100;

  /**
   * Local id 101 opens group 2: (101 - 1) / 50 = 2, so internalGetViewDataBinding2 builds it, for
   * the tag layout/item_feed_0.
   */
  private static final int LAYOUT_ITEMFEED = 101;

  /**
   * Local id 102: (102 - 1) / 50 = 2, so internalGetViewDataBinding2 builds it when the root tag
   * is layout/item_history_child_0.
   */
  private static final int LAYOUT_ITEMHISTORYCHILD = 102;

  /**
   * Local id 103: (103 - 1) / 50 = 2, so internalGetViewDataBinding2 builds it when the root tag
   * is layout/item_hot_0.
   */
  private static final int LAYOUT_ITEMHOT = 103;

  /**
   * Local id 104: (104 - 1) / 50 = 2, so internalGetViewDataBinding2 builds it when the root tag
   * is layout/item_hot_child_0.
   */
  private static final int LAYOUT_ITEMHOTCHILD = 104;

  /**
   * Local id 105: (105 - 1) / 50 = 2, so internalGetViewDataBinding2 builds it when the root tag
   * is layout/item_nested_comment_0.
   */
  private static final int LAYOUT_ITEMNESTEDCOMMENT = 105;

  /**
   * Local id 106: (106 - 1) / 50 = 2, so internalGetViewDataBinding2 builds it when the root tag
   * is layout/land_item_0.
   */
  private static final int LAYOUT_LANDITEM = 106;

  /**
   * Local id 107: (107 - 1) / 50 = 2, so internalGetViewDataBinding2 builds it when the root tag
   * is layout/like_more_item_0.
   */
  private static final int LAYOUT_LIKEMOREITEM = 107;

  /**
   * Local id 108: (108 - 1) / 50 = 2, so internalGetViewDataBinding2 builds it when the root tag
   * is layout/line_item_0.
   */
  private static final int LAYOUT_LINEITEM = 108;

  /**
   * Local id 109: (109 - 1) / 50 = 2, so internalGetViewDataBinding2 builds it when the root tag
   * is layout/live_binder_0.
   */
  private static final int LAYOUT_LIVEBINDER = 109;

  /**
   * Local id 110: (110 - 1) / 50 = 2, so internalGetViewDataBinding2 builds it when the root tag
   * is layout/live_item_0.
   */
  private static final int LAYOUT_LIVEITEM = 110;

  /**
   * Local id 111: (111 - 1) / 50 = 2, so internalGetViewDataBinding2 builds it when the root tag
   * is layout/more_item_0.
   */
  private static final int LAYOUT_MOREITEM = 111;

  /**
   * Local id 112: (112 - 1) / 50 = 2, so internalGetViewDataBinding2 builds it when the root tag
   * is layout/more_like_item_0.
   */
  private static final int LAYOUT_MORELIKEITEM = 112;

  /**
   * Local id 113: (113 - 1) / 50 = 2, so internalGetViewDataBinding2 builds it when the root tag
   * is layout/ng_banner_item_0.
   */
  private static final int LAYOUT_NGBANNERITEM = 113;

  /**
   * Local id 114: (114 - 1) / 50 = 2, so internalGetViewDataBinding2 builds it when the root tag
   * is layout/ng_binder_0.
   */
  private static final int LAYOUT_NGBINDER = 114;

  /**
   * Local id 115: (115 - 1) / 50 = 2, so internalGetViewDataBinding2 builds it when the root tag
   * is layout/ng_grid_item_0.
   */
  private static final int LAYOUT_NGGRIDITEM = 115;

  /**
   * Local id 116: (116 - 1) / 50 = 2, so internalGetViewDataBinding2 builds it when the root tag
   * is layout/ng_land_item_0.
   */
  private static final int LAYOUT_NGLANDITEM = 116;

  /**
   * Local id 117: (117 - 1) / 50 = 2, so internalGetViewDataBinding2 builds it when the root tag
   * is layout/notice_item_0.
   */
  private static final int LAYOUT_NOTICEITEM = 117;

  /**
   * Local id 118: (118 - 1) / 50 = 2, so internalGetViewDataBinding2 builds it when the root tag
   * is layout/novel_title_item_0.
   */
  private static final int LAYOUT_NOVELTITLEITEM = 118;

  /**
   * Local id 119: (119 - 1) / 50 = 2, so internalGetViewDataBinding2 builds it when the root tag
   * is layout/play_comment_binder_0.
   */
  private static final int LAYOUT_PLAYCOMMENTBINDER = 119;

  /**
   * Local id 120: (120 - 1) / 50 = 2, so internalGetViewDataBinding2 builds it when the root tag
   * is layout/play_comment_item_0.
   */
  private static final int LAYOUT_PLAYCOMMENTITEM = 120;

  /**
   * Local id 121: (121 - 1) / 50 = 2, so internalGetViewDataBinding2 builds it when the root tag
   * is layout/play_hot_binder_0.
   */
  private static final int LAYOUT_PLAYHOTBINDER = 121;

  /**
   * Local id 122: (122 - 1) / 50 = 2, so internalGetViewDataBinding2 builds it when the root tag
   * is layout/play_hot_item_0.
   */
  private static final int LAYOUT_PLAYHOTITEM = 122;

  /**
   * Local id 123: (123 - 1) / 50 = 2, so internalGetViewDataBinding2 builds it when the root tag
   * is layout/play_like_binder_0.
   */
  private static final int LAYOUT_PLAYLIKEBINDER = 123;

  /**
   * Local id 124: (124 - 1) / 50 = 2, so internalGetViewDataBinding2 builds it when the root tag
   * is layout/play_like_item_0.
   */
  private static final int LAYOUT_PLAYLIKEITEM = 124;

  /**
   * Local id 125: (125 - 1) / 50 = 2, so internalGetViewDataBinding2 builds it when the root tag
   * is layout/play_series_item_0.
   */
  private static final int LAYOUT_PLAYSERIESITEM = 125;

  /**
   * Local id 126: (126 - 1) / 50 = 2, so internalGetViewDataBinding2 builds it when the root tag
   * is layout/popup_ad_tip_0.
   */
  private static final int LAYOUT_POPUPADTIP = 126;

  /**
   * Local id 127: (127 - 1) / 50 = 2, so internalGetViewDataBinding2 builds it when the root tag
   * is layout/popup_code_0.
   */
  private static final int LAYOUT_POPUPCODE = 127;

  /**
   * Local id 128: (128 - 1) / 50 = 2, so internalGetViewDataBinding2 builds it when the root tag
   * is layout/popup_download_0.
   */
  private static final int LAYOUT_POPUPDOWNLOAD = 128;

  /**
   * Local id 129: (129 - 1) / 50 = 2, so internalGetViewDataBinding2 builds it when the root tag
   * is layout/popup_exit_0.
   */
  private static final int LAYOUT_POPUPEXIT = 129;

  /**
   * Local id 130: (130 - 1) / 50 = 2, so internalGetViewDataBinding2 builds it when the root tag
   * is layout/popup_feedback_0.
   */
  private static final int LAYOUT_POPUPFEEDBACK = 130;

  /**
   * Local id 131: (131 - 1) / 50 = 2, so internalGetViewDataBinding2 builds it when the root tag
   * is layout/popup_notice_0.
   */
  private static final int LAYOUT_POPUPNOTICE = 131;

  /**
   * Local id 132: (132 - 1) / 50 = 2, so internalGetViewDataBinding2 builds it when the root tag
   * is layout/popup_right_series_0.
   */
  private static final int LAYOUT_POPUPRIGHTSERIES = 132;

  /**
   * Local id 133: (133 - 1) / 50 = 2, so internalGetViewDataBinding2 builds it when the root tag
   * is layout/popup_right_series_item_0.
   */
  private static final int LAYOUT_POPUPRIGHTSERIESITEM = 133;

  /**
   * Local id 134: (134 - 1) / 50 = 2, so internalGetViewDataBinding2 builds it when the root tag
   * is layout/popup_right_source_0.
   */
  private static final int LAYOUT_POPUPRIGHTSOURCE = 134;

  /**
   * Local id 135: (135 - 1) / 50 = 2, so internalGetViewDataBinding2 builds it when the root tag
   * is layout/popup_send_dm_0.
   */
  private static final int LAYOUT_POPUPSENDDM = 135;

  /**
   * Local id 136: (136 - 1) / 50 = 2, so internalGetViewDataBinding2 builds it when the root tag
   * is layout/popup_source_0.
   */
  private static final int LAYOUT_POPUPSOURCE = 136;

  /**
   * Local id 137: (137 - 1) / 50 = 2, so internalGetViewDataBinding2 builds it when the root tag
   * is layout/rand_tag_item_0.
   */
  private static final int LAYOUT_RANDTAGITEM = 137;

  /**
   * Local id 138: (138 - 1) / 50 = 2, so internalGetViewDataBinding2 builds it when the root tag
   * is layout/rank_item_0.
   */
  private static final int LAYOUT_RANKITEM = 138;

  /**
   * Local id 139: (139 - 1) / 50 = 2, so internalGetViewDataBinding2 builds it when the root tag
   * is layout/rank_tag_item_0.
   */
  private static final int LAYOUT_RANKTAGITEM = 139;

  /**
   * Local id 140: (140 - 1) / 50 = 2, so internalGetViewDataBinding2 builds it when the root tag
   * is layout/record_nc_item_0.
   */
  private static final int LAYOUT_RECORDNCITEM = 140;

  /**
   * Local id 141: (141 - 1) / 50 = 2, so internalGetViewDataBinding2 builds it when the root tag
   * is layout/record_user_item_0.
   */
  private static final int LAYOUT_RECORDUSERITEM = 141;

  /**
   * Local id 142: (142 - 1) / 50 = 2, so internalGetViewDataBinding2 builds it when the root tag
   * is layout/reply_comment_dialog_0.
   */
  private static final int LAYOUT_REPLYCOMMENTDIALOG = 142;

  /**
   * Local id 143: (143 - 1) / 50 = 2, so internalGetViewDataBinding2 builds it when the root tag
   * is layout/search_content_item_0.
   */
  private static final int LAYOUT_SEARCHCONTENTITEM = 143;

  /**
   * Local id 144: (144 - 1) / 50 = 2, so internalGetViewDataBinding2 builds it when the root tag
   * is layout/search_history_data_item_0.
   */
  private static final int LAYOUT_SEARCHHISTORYDATAITEM = 144;

  /**
   * Local id 145: (145 - 1) / 50 = 2, so internalGetViewDataBinding2 builds it when the root tag
   * is layout/search_history_title_item_0.
   */
  private static final int LAYOUT_SEARCHHISTORYTITLEITEM = 145;

  /**
   * Local id 146: (146 - 1) / 50 = 2, so internalGetViewDataBinding2 builds it when the root tag
   * is layout/search_hot_item_0.
   */
  private static final int LAYOUT_SEARCHHOTITEM = 146;

  /**
   * Local id 147: (147 - 1) / 50 = 2, so internalGetViewDataBinding2 builds it when the root tag
   * is layout/search_recommend_item_0.
   */
  private static final int LAYOUT_SEARCHRECOMMENDITEM = 147;

  /**
   * Local id 148: (148 - 1) / 50 = 2, so internalGetViewDataBinding2 builds it when the root tag
   * is layout/search_tip_item_0.
   */
  private static final int LAYOUT_SEARCHTIPITEM = 148;

  /**
   * Local id 149: (149 - 1) / 50 = 2, so internalGetViewDataBinding2 builds it when the root tag
   * is layout/search_title_item_0.
   */
  private static final int LAYOUT_SEARCHTITLEITEM = 149;

  /**
   * Local id 150 closes group 2: (150 - 1) / 50 = 149 / 50 = 2, so internalGetViewDataBinding2
   * builds it, for the tag layout/select_path_dialog_0.
   */
  private static final int LAYOUT_SELECTPATHDIALOG = 150;

  /**
   * Local id 151 opens group 3: (151 - 1) / 50 = 3, so internalGetViewDataBinding3 builds it, for
   * the tag layout/send_danmu_dialog_0.
   */
  private static final int LAYOUT_SENDDANMUDIALOG = 151;

  /**
   * Local id 152: (152 - 1) / 50 = 3, so internalGetViewDataBinding3 builds it when the root tag
   * is layout/send_full_dm_dialog_0.
   */
  private static final int LAYOUT_SENDFULLDMDIALOG = 152;

  /**
   * Local id 153: (153 - 1) / 50 = 3, so internalGetViewDataBinding3 builds it when the root tag
   * is layout/series_item_0.
   */
  private static final int LAYOUT_SERIESITEM = 153;

  /**
   * Local id 154: (154 - 1) / 50 = 3, so internalGetViewDataBinding3 builds it when the root tag
   * is layout/status_bar_height_0.
   */
  private static final int LAYOUT_STATUSBARHEIGHT = 154;

  /**
   * Local id 155: (155 - 1) / 50 = 3, so internalGetViewDataBinding3 builds it when the root tag
   * is layout/topic_details_item_0.
   */
  private static final int LAYOUT_TOPICDETAILSITEM = 155;

  /**
   * Local id 156: (156 - 1) / 50 = 3, so internalGetViewDataBinding3 builds it when the root tag
   * is layout/topic_item_0.
   */
  private static final int LAYOUT_TOPICITEM = 156;

  /**
   * Local id 157: (157 - 1) / 50 = 3, so internalGetViewDataBinding3 builds it when the root tag
   * is layout/user_gird_item_0, spelled exactly as the layout name is.
   */
  private static final int LAYOUT_USERGIRDITEM = 157;

  /**
   * Local id 158: (158 - 1) / 50 = 3, so internalGetViewDataBinding3 builds it when the root tag
   * is layout/ver_land_item_0.
   */
  private static final int LAYOUT_VERLANDITEM = 158;

  /**
   * Local id 159: (159 - 1) / 50 = 3, so internalGetViewDataBinding3 builds it when the root tag
   * is layout/vertical_item_0.
   */
  private static final int LAYOUT_VERTICALITEM = 159;

  /**
   * Local id 160: (160 - 1) / 50 = 3, so internalGetViewDataBinding3 builds it when the root tag
   * is layout/vertical_land_item_0.
   */
  private static final int LAYOUT_VERTICALLANDITEM = 160;

  /**
   * Local id 161: (161 - 1) / 50 = 3, so internalGetViewDataBinding3 builds it when the root tag
   * is layout/vertical_list_item_0.
   */
  private static final int LAYOUT_VERTICALLISTITEM = 161;

  /**
   * Local id 162: (162 - 1) / 50 = 3, so internalGetViewDataBinding3 builds it when the root tag
   * is layout/video_collect_item_0.
   */
  private static final int LAYOUT_VIDEOCOLLECTITEM = 162;

  /**
   * Local id 163 is the largest: (163 - 1) / 50 = 3, so internalGetViewDataBinding3 builds it for
   * the tag layout/video_record_item_0; a 201st id would need a fifth group and a new case in
   * getDataBinder.
   */
  private static final int LAYOUT_VIDEORECORDITEM = 163;

  /**
   * Turns an R.layout id into its local id 1 to 163. SparseIntArray.get returns 0 for a missing
   * key, and no local id is 0, so a 0 result from a lookup means the layout is not bound by this
   * class. The initial capacity equals the 163 entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(163);

  static {
    // Each put pairs a resource id with exactly one local id; if two puts shared a resource id,
    // the later one would replace the earlier, and that layout would reach only one binding class.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_classify, LAYOUT_ACTIVITYCLASSIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_comic, LAYOUT_ACTIVITYCOMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_comic_details, LAYOUT_ACTIVITYCOMICDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_comic_list, LAYOUT_ACTIVITYCOMICLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_comic_search, LAYOUT_ACTIVITYCOMICSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_details, LAYOUT_ACTIVITYDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_down, LAYOUT_ACTIVITYDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feed_list, LAYOUT_ACTIVITYFEEDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_full, LAYOUT_ACTIVITYFULL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_game, LAYOUT_ACTIVITYGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_game_web, LAYOUT_ACTIVITYGAMEWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_live, LAYOUT_ACTIVITYLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_local, LAYOUT_ACTIVITYLOCAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_more, LAYOUT_ACTIVITYMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notice, LAYOUT_ACTIVITYNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_novel, LAYOUT_ACTIVITYNOVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_novel_list, LAYOUT_ACTIVITYNOVELLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_person, LAYOUT_ACTIVITYPERSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_player, LAYOUT_ACTIVITYPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_read_comic, LAYOUT_ACTIVITYREADCOMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_read_novel, LAYOUT_ACTIVITYREADNOVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_book, LAYOUT_ACTIVITYSEARCHBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share, LAYOUT_ACTIVITYSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tmain, LAYOUT_ACTIVITYTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_topic_details, LAYOUT_ACTIVITYTOPICDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_cast, LAYOUT_ACTIVITYVIDEOCAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_collect, LAYOUT_ACTIVITYVIDEOCOLLECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_record, LAYOUT_ACTIVITYVIDEORECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welfare, LAYOUT_ACTIVITYWELFARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ad_item, LAYOUT_ADITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.banner_home, LAYOUT_BANNERHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.binder_land_item, LAYOUT_BINDERLANDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.binder_recommend_item, LAYOUT_BINDERRECOMMENDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.binder_ver_land_item, LAYOUT_BINDERVERLANDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.binder_vertical_item, LAYOUT_BINDERVERTICALITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chapter_item, LAYOUT_CHAPTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chapter_popup, LAYOUT_CHAPTERPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chapter_popup_item, LAYOUT_CHAPTERPOPUPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.classify_area_item, LAYOUT_CLASSIFYAREAITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.classify_content_item, LAYOUT_CLASSIFYCONTENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.classify_item, LAYOUT_CLASSIFYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.classify_rank_item, LAYOUT_CLASSIFYRANKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.classify_type_item, LAYOUT_CLASSIFYTYPEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.classify_year_item, LAYOUT_CLASSIFYYEARITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comic_content_item, LAYOUT_COMICCONTENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comic_item, LAYOUT_COMICITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_child_item, LAYOUT_COMMENTCHILDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_dialog, LAYOUT_COMMENTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_fragment, LAYOUT_COMMENTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_head_item, LAYOUT_COMMENTHEADITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.deatils_title_item, LAYOUT_DEATILSTITLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.details_comment_item, LAYOUT_DETAILSCOMMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.details_comment_title_item, LAYOUT_DETAILSCOMMENTTITLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.details_source_item, LAYOUT_DETAILSSOURCEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_feedback, LAYOUT_DIALOGFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_person, LAYOUT_DIALOGPERSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_vip, LAYOUT_DIALOGVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dm_color_item, LAYOUT_DMCOLORITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dm_comment_item, LAYOUT_DMCOMMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.down_path_dialog, LAYOUT_DOWNPATHDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.down_path_item, LAYOUT_DOWNPATHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.downloading_item, LAYOUT_DOWNLOADINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feedback_item, LAYOUT_FEEDBACKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.file_txt_item, LAYOUT_FILETXTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_classify, LAYOUT_FRAGMENTCLASSIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_comic, LAYOUT_FRAGMENTCOMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_comment, LAYOUT_FRAGMENTCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feedback, LAYOUT_FRAGMENTFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_find, LAYOUT_FRAGMENTFIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game, LAYOUT_FRAGMENTGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mind, LAYOUT_FRAGMENTMIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_novel, LAYOUT_FRAGMENTNOVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_player, LAYOUT_FRAGMENTPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rank, LAYOUT_FRAGMENTRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rank_child, LAYOUT_FRAGMENTRANKCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scheduling, LAYOUT_FRAGMENTSCHEDULING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scheduling_child, LAYOUT_FRAGMENTSCHEDULINGCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_share, LAYOUT_FRAGMENTSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_short, LAYOUT_FRAGMENTSHORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_system, LAYOUT_FRAGMENTSYSTEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_topic, LAYOUT_FRAGMENTTOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_type, LAYOUT_FRAGMENTTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.game_item, LAYOUT_GAMEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.head_land_item, LAYOUT_HEADLANDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_banner_item, LAYOUT_HOMEBANNERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_footer_like_more_item, LAYOUT_HOMEFOOTERLIKEMOREITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_header_banner, LAYOUT_HOMEHEADERBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_like_more_item, LAYOUT_HOMELIKEMOREITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_recommend_item, LAYOUT_HOMERECOMMENDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.introduction_dialog, LAYOUT_INTRODUCTIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feed, LAYOUT_ITEMFEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_history_child, LAYOUT_ITEMHISTORYCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hot, LAYOUT_ITEMHOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hot_child, LAYOUT_ITEMHOTCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_nested_comment, LAYOUT_ITEMNESTEDCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.land_item, LAYOUT_LANDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.like_more_item, LAYOUT_LIKEMOREITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.line_item, LAYOUT_LINEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_binder, LAYOUT_LIVEBINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_item, LAYOUT_LIVEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.more_item, LAYOUT_MOREITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.more_like_item, LAYOUT_MORELIKEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ng_banner_item, LAYOUT_NGBANNERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ng_binder, LAYOUT_NGBINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ng_grid_item, LAYOUT_NGGRIDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ng_land_item, LAYOUT_NGLANDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notice_item, LAYOUT_NOTICEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.novel_title_item, LAYOUT_NOVELTITLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.play_comment_binder, LAYOUT_PLAYCOMMENTBINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.play_comment_item, LAYOUT_PLAYCOMMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.play_hot_binder, LAYOUT_PLAYHOTBINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.play_hot_item, LAYOUT_PLAYHOTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.play_like_binder, LAYOUT_PLAYLIKEBINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.play_like_item, LAYOUT_PLAYLIKEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.play_series_item, LAYOUT_PLAYSERIESITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_ad_tip, LAYOUT_POPUPADTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_code, LAYOUT_POPUPCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_download, LAYOUT_POPUPDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_exit, LAYOUT_POPUPEXIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_feedback, LAYOUT_POPUPFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_notice, LAYOUT_POPUPNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_right_series, LAYOUT_POPUPRIGHTSERIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_right_series_item, LAYOUT_POPUPRIGHTSERIESITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_right_source, LAYOUT_POPUPRIGHTSOURCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_send_dm, LAYOUT_POPUPSENDDM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_source, LAYOUT_POPUPSOURCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rand_tag_item, LAYOUT_RANDTAGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rank_item, LAYOUT_RANKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rank_tag_item, LAYOUT_RANKTAGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.record_nc_item, LAYOUT_RECORDNCITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.record_user_item, LAYOUT_RECORDUSERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reply_comment_dialog, LAYOUT_REPLYCOMMENTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_content_item, LAYOUT_SEARCHCONTENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_history_data_item, LAYOUT_SEARCHHISTORYDATAITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_history_title_item, LAYOUT_SEARCHHISTORYTITLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_hot_item, LAYOUT_SEARCHHOTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_recommend_item, LAYOUT_SEARCHRECOMMENDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_tip_item, LAYOUT_SEARCHTIPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_title_item, LAYOUT_SEARCHTITLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.select_path_dialog, LAYOUT_SELECTPATHDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.send_danmu_dialog, LAYOUT_SENDDANMUDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.send_full_dm_dialog, LAYOUT_SENDFULLDMDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.series_item, LAYOUT_SERIESITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.status_bar_height, LAYOUT_STATUSBARHEIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.topic_details_item, LAYOUT_TOPICDETAILSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.topic_item, LAYOUT_TOPICITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_gird_item, LAYOUT_USERGIRDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ver_land_item, LAYOUT_VERLANDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vertical_item, LAYOUT_VERTICALITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vertical_land_item, LAYOUT_VERTICALLANDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vertical_list_item, LAYOUT_VERTICALLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_collect_item, LAYOUT_VIDEOCOLLECTITEM);
    // Last entry, local id 163, so the table ends holding one entry for each of the 163 constants
    // above.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_record_item, LAYOUT_VIDEORECORDITEM);
  }

  /**
   * Multi-root variant. After the null-or-empty guard and the table lookup, it checks that the
   * first view carries a tag before going on. If the layout is not in the table, it returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Rejects a null or empty array up front, before views[0] is read, so neither case throws; the
    // caller gets null, just as it does for an unknown layout.
    if(views == null || views.length == 0) {
      return null;
    }
    // An unknown layoutId yields 0 from the SparseIntArray, which fails the > 0 test below and
    // falls through to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. A known layout whose first view has no tag stops with a
      // RuntimeException rather than a null result.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root view tag such as layout/activity_main_0 to its R.layout id. A null
   * tag and a tag absent from LayoutTagMap both give 0, so callers cannot tell those two cases
   * apart.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap would accept a null key, but this early return keeps a null tag from reaching the
    // lookup and fixes its result at 0.
    if (tag == null) {
      return 0;
    }
    final Integer tmpVal = LayoutTagMap.tagToLayoutId.get(tag);
    // Unboxing tmpVal directly would throw NullPointerException for an unknown tag, so the null
    // test maps that case to 0 first.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the property name for a numeric binding id in BrIdNames. SparseArray.get returns null
   * for keys it lacks, so any id outside 0 to 58 yields null rather than throwing. For example, id
   * 34 gives "name" and id 0 gives "_all".
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = BrIdNames.brIdToName.get(localId);
    return tmpVal;
  }

  /**
   * Builds a fresh list on each call, holding new instances of six other DataBinderMapper classes:
   * the data binding library's base-adapters mapper first, then five mappers from other packages,
   * in the order added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 6 matches the six add calls below, so the list never has to grow while it is
    // filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.drake.brv.DataBinderMapperImpl());
    result.add(new com.quaterex.DataBinderMapperImpl());
    result.add(new com.welvivio.core.DataBinderMapperImpl());
    result.add(new com.welvivio.video.DataBinderMapperImpl());
    result.add(new com.lanrorex.novel.DataBinderMapperImpl());
    return result;
  }

  /**
   * Handles local ids 1 to 50, the group where (id - 1) / 50 = 0. Each case returns a new binding
   * class only when the tag equals that layout's "layout/<name>_0" string; any other tag,
   * including a tag from a different layout, throws IllegalArgumentException naming the layout and
   * the tag received.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
        View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
          case  LAYOUT_ACTIVITYCLASSIFY: {
            // equals is called on the string literal, so a non-String tag compares false and
            // reaches the throw instead of failing with a ClassCastException.
            if ("layout/activity_classify_0".equals(tag)) {
              return new ActivityClassifyBindingImpl(component, view);
            }
            // A mismatched tag is treated as an error rather than returning null, so a view
            // inflated from a different layout cannot be bound as activity_classify.
            throw new IllegalArgumentException("The tag for activity_classify is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYCOMIC: {
            if ("layout/activity_comic_0".equals(tag)) {
              return new ActivityComicBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_comic is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYCOMICDETAILS: {
            if ("layout/activity_comic_details_0".equals(tag)) {
              return new ActivityComicDetailsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_comic_details is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYCOMICLIST: {
            if ("layout/activity_comic_list_0".equals(tag)) {
              return new ActivityComicListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_comic_list is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYCOMICSEARCH: {
            if ("layout/activity_comic_search_0".equals(tag)) {
              return new ActivityComicSearchBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_comic_search is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYDETAILS: {
            if ("layout/activity_details_0".equals(tag)) {
              return new ActivityDetailsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_details is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYDOWN: {
            if ("layout/activity_down_0".equals(tag)) {
              return new ActivityDownBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_down is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYFEEDLIST: {
            if ("layout/activity_feed_list_0".equals(tag)) {
              return new ActivityFeedListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_feed_list is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYFEEDBACK: {
            if ("layout/activity_feedback_0".equals(tag)) {
              return new ActivityFeedbackBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYFULL: {
            if ("layout/activity_full_0".equals(tag)) {
              return new ActivityFullBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_full is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYGAME: {
            if ("layout/activity_game_0".equals(tag)) {
              return new ActivityGameBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_game is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYGAMEWEB: {
            if ("layout/activity_game_web_0".equals(tag)) {
              return new ActivityGameWebBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_game_web is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYLIVE: {
            if ("layout/activity_live_0".equals(tag)) {
              return new ActivityLiveBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_live is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYLOCAL: {
            if ("layout/activity_local_0".equals(tag)) {
              return new ActivityLocalBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_local is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYLOGIN: {
            if ("layout/activity_login_0".equals(tag)) {
              return new ActivityLoginBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYMAIN: {
            if ("layout/activity_main_0".equals(tag)) {
              return new ActivityMainBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYMORE: {
            if ("layout/activity_more_0".equals(tag)) {
              return new ActivityMoreBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_more is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYNOTICE: {
            if ("layout/activity_notice_0".equals(tag)) {
              return new ActivityNoticeBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_notice is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYNOVEL: {
            if ("layout/activity_novel_0".equals(tag)) {
              return new ActivityNovelBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_novel is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYNOVELLIST: {
            if ("layout/activity_novel_list_0".equals(tag)) {
              return new ActivityNovelListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_novel_list is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYPERSON: {
            if ("layout/activity_person_0".equals(tag)) {
              return new ActivityPersonBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_person is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYPLAYER: {
            if ("layout/activity_player_0".equals(tag)) {
              return new ActivityPlayerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_player is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYREADCOMIC: {
            if ("layout/activity_read_comic_0".equals(tag)) {
              return new ActivityReadComicBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_read_comic is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYREADNOVEL: {
            if ("layout/activity_read_novel_0".equals(tag)) {
              return new ActivityReadNovelBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_read_novel is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYREGISTER: {
            if ("layout/activity_register_0".equals(tag)) {
              return new ActivityRegisterBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYSEARCH: {
            if ("layout/activity_search_0".equals(tag)) {
              return new ActivitySearchBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYSEARCHBOOK: {
            if ("layout/activity_search_book_0".equals(tag)) {
              return new ActivitySearchBookBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_search_book is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYSETTING: {
            if ("layout/activity_setting_0".equals(tag)) {
              return new ActivitySettingBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYSHARE: {
            if ("layout/activity_share_0".equals(tag)) {
              return new ActivityShareBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_share is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYSPLASH: {
            if ("layout/activity_splash_0".equals(tag)) {
              return new ActivitySplashBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYTMAIN: {
            if ("layout/activity_tmain_0".equals(tag)) {
              return new ActivityTmainBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_tmain is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYTOPICDETAILS: {
            if ("layout/activity_topic_details_0".equals(tag)) {
              return new ActivityTopicDetailsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_topic_details is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYVIDEOCAST: {
            if ("layout/activity_video_cast_0".equals(tag)) {
              return new ActivityVideoCastBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_video_cast is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYVIDEOCOLLECT: {
            if ("layout/activity_video_collect_0".equals(tag)) {
              return new ActivityVideoCollectBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_video_collect is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYVIDEORECORD: {
            if ("layout/activity_video_record_0".equals(tag)) {
              return new ActivityVideoRecordBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_video_record is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYWELFARE: {
            if ("layout/activity_welfare_0".equals(tag)) {
              return new ActivityWelfareBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_welfare is invalid. Received: " + tag);
          }
          case  LAYOUT_ADITEM: {
            if ("layout/ad_item_0".equals(tag)) {
              return new AdItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for ad_item is invalid. Received: " + tag);
          }
          case  LAYOUT_BANNERHOME: {
            if ("layout/banner_home_0".equals(tag)) {
              return new BannerHomeBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for banner_home is invalid. Received: " + tag);
          }
          case  LAYOUT_BINDERLANDITEM: {
            if ("layout/binder_land_item_0".equals(tag)) {
              return new BinderLandItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for binder_land_item is invalid. Received: " + tag);
          }
          case  LAYOUT_BINDERRECOMMENDITEM: {
            if ("layout/binder_recommend_item_0".equals(tag)) {
              return new BinderRecommendItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for binder_recommend_item is invalid. Received: " + tag);
          }
          case  LAYOUT_BINDERVERLANDITEM: {
            if ("layout/binder_ver_land_item_0".equals(tag)) {
              return new BinderVerLandItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for binder_ver_land_item is invalid. Received: " + tag);
          }
          case  LAYOUT_BINDERVERTICALITEM: {
            if ("layout/binder_vertical_item_0".equals(tag)) {
              return new BinderVerticalItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for binder_vertical_item is invalid. Received: " + tag);
          }
          case  LAYOUT_CHAPTERITEM: {
            if ("layout/chapter_item_0".equals(tag)) {
              return new ChapterItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for chapter_item is invalid. Received: " + tag);
          }
          case  LAYOUT_CHAPTERPOPUP: {
            if ("layout/chapter_popup_0".equals(tag)) {
              return new ChapterPopupBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for chapter_popup is invalid. Received: " + tag);
          }
          case  LAYOUT_CHAPTERPOPUPITEM: {
            if ("layout/chapter_popup_item_0".equals(tag)) {
              return new ChapterPopupItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for chapter_popup_item is invalid. Received: " + tag);
          }
          case  LAYOUT_CLASSIFYAREAITEM: {
            if ("layout/classify_area_item_0".equals(tag)) {
              return new ClassifyAreaItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for classify_area_item is invalid. Received: " + tag);
          }
          case  LAYOUT_CLASSIFYCONTENTITEM: {
            if ("layout/classify_content_item_0".equals(tag)) {
              return new ClassifyContentItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for classify_content_item is invalid. Received: " + tag);
          }
          case  LAYOUT_CLASSIFYITEM: {
            if ("layout/classify_item_0".equals(tag)) {
              return new ClassifyItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for classify_item is invalid. Received: " + tag);
          }
          case  LAYOUT_CLASSIFYRANKITEM: {
            if ("layout/classify_rank_item_0".equals(tag)) {
              return new ClassifyRankItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for classify_rank_item is invalid. Received: " + tag);
          }
          case  LAYOUT_CLASSIFYTYPEITEM: {
            if ("layout/classify_type_item_0".equals(tag)) {
              return new ClassifyTypeItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for classify_type_item is invalid. Received: " + tag);
          }
    }
    // The lookup table maps only ids 1 to 163, and every id from 1 to 50 has a case above, so this
    // null is reached only if an id outside this group is passed in directly.
    return null;
  }

  /**
   * Handles local ids 51 to 100, where (id - 1) / 50 = 1, with the same rule: build the binding on
   * an exact tag match, throw IllegalArgumentException otherwise.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
        View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
          case  LAYOUT_CLASSIFYYEARITEM: {
            if ("layout/classify_year_item_0".equals(tag)) {
              return new ClassifyYearItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for classify_year_item is invalid. Received: " + tag);
          }
          case  LAYOUT_COMICCONTENTITEM: {
            if ("layout/comic_content_item_0".equals(tag)) {
              return new ComicContentItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for comic_content_item is invalid. Received: " + tag);
          }
          case  LAYOUT_COMICITEM: {
            if ("layout/comic_item_0".equals(tag)) {
              return new ComicItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for comic_item is invalid. Received: " + tag);
          }
          case  LAYOUT_COMMENTCHILDITEM: {
            if ("layout/comment_child_item_0".equals(tag)) {
              return new CommentChildItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for comment_child_item is invalid. Received: " + tag);
          }
          case  LAYOUT_COMMENTDIALOG: {
            if ("layout/comment_dialog_0".equals(tag)) {
              return new CommentDialogBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for comment_dialog is invalid. Received: " + tag);
          }
          case  LAYOUT_COMMENTFRAGMENT: {
            if ("layout/comment_fragment_0".equals(tag)) {
              return new CommentFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for comment_fragment is invalid. Received: " + tag);
          }
          case  LAYOUT_COMMENTHEADITEM: {
            if ("layout/comment_head_item_0".equals(tag)) {
              return new CommentHeadItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for comment_head_item is invalid. Received: " + tag);
          }
          case  LAYOUT_DEATILSTITLEITEM: {
            if ("layout/deatils_title_item_0".equals(tag)) {
              return new DeatilsTitleItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for deatils_title_item is invalid. Received: " + tag);
          }
          case  LAYOUT_DETAILSCOMMENTITEM: {
            if ("layout/details_comment_item_0".equals(tag)) {
              return new DetailsCommentItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for details_comment_item is invalid. Received: " + tag);
          }
          case  LAYOUT_DETAILSCOMMENTTITLEITEM: {
            if ("layout/details_comment_title_item_0".equals(tag)) {
              return new DetailsCommentTitleItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for details_comment_title_item is invalid. Received: " + tag);
          }
          case  LAYOUT_DETAILSSOURCEITEM: {
            if ("layout/details_source_item_0".equals(tag)) {
              return new DetailsSourceItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for details_source_item is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOGFEEDBACK: {
            if ("layout/dialog_feedback_0".equals(tag)) {
              return new DialogFeedbackBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_feedback is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOGPERSON: {
            if ("layout/dialog_person_0".equals(tag)) {
              return new DialogPersonBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_person is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOGVIP: {
            if ("layout/dialog_vip_0".equals(tag)) {
              return new DialogVipBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_vip is invalid. Received: " + tag);
          }
          case  LAYOUT_DMCOLORITEM: {
            if ("layout/dm_color_item_0".equals(tag)) {
              return new DmColorItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dm_color_item is invalid. Received: " + tag);
          }
          case  LAYOUT_DMCOMMENTITEM: {
            if ("layout/dm_comment_item_0".equals(tag)) {
              return new DmCommentItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dm_comment_item is invalid. Received: " + tag);
          }
          case  LAYOUT_DOWNPATHDIALOG: {
            if ("layout/down_path_dialog_0".equals(tag)) {
              return new DownPathDialogBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for down_path_dialog is invalid. Received: " + tag);
          }
          case  LAYOUT_DOWNPATHITEM: {
            if ("layout/down_path_item_0".equals(tag)) {
              return new DownPathItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for down_path_item is invalid. Received: " + tag);
          }
          case  LAYOUT_DOWNLOADINGITEM: {
            if ("layout/downloading_item_0".equals(tag)) {
              return new DownloadingItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for downloading_item is invalid. Received: " + tag);
          }
          case  LAYOUT_FEEDBACKITEM: {
            if ("layout/feedback_item_0".equals(tag)) {
              return new FeedbackItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for feedback_item is invalid. Received: " + tag);
          }
          case  LAYOUT_FILETXTITEM: {
            if ("layout/file_txt_item_0".equals(tag)) {
              return new FileTxtItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for file_txt_item is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTCLASSIFY: {
            if ("layout/fragment_classify_0".equals(tag)) {
              return new FragmentClassifyBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_classify is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTCOMIC: {
            if ("layout/fragment_comic_0".equals(tag)) {
              return new FragmentComicBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_comic is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTCOMMENT: {
            if ("layout/fragment_comment_0".equals(tag)) {
              return new FragmentCommentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_comment is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTFEEDBACK: {
            if ("layout/fragment_feedback_0".equals(tag)) {
              return new FragmentFeedbackBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_feedback is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTFIND: {
            if ("layout/fragment_find_0".equals(tag)) {
              return new FragmentFindBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_find is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTGAME: {
            if ("layout/fragment_game_0".equals(tag)) {
              return new FragmentGameBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_game is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTHOME: {
            if ("layout/fragment_home_0".equals(tag)) {
              return new FragmentHomeBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTMIND: {
            if ("layout/fragment_mind_0".equals(tag)) {
              return new FragmentMindBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_mind is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTMINE: {
            if ("layout/fragment_mine_0".equals(tag)) {
              return new FragmentMineBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTNOVEL: {
            if ("layout/fragment_novel_0".equals(tag)) {
              return new FragmentNovelBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_novel is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTPLAYER: {
            if ("layout/fragment_player_0".equals(tag)) {
              return new FragmentPlayerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_player is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTRANK: {
            if ("layout/fragment_rank_0".equals(tag)) {
              return new FragmentRankBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_rank is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTRANKCHILD: {
            if ("layout/fragment_rank_child_0".equals(tag)) {
              return new FragmentRankChildBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_rank_child is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTSCHEDULING: {
            if ("layout/fragment_scheduling_0".equals(tag)) {
              return new FragmentSchedulingBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_scheduling is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTSCHEDULINGCHILD: {
            if ("layout/fragment_scheduling_child_0".equals(tag)) {
              return new FragmentSchedulingChildBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_scheduling_child is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTSEARCH: {
            if ("layout/fragment_search_0".equals(tag)) {
              return new FragmentSearchBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTSHARE: {
            if ("layout/fragment_share_0".equals(tag)) {
              return new FragmentShareBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_share is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTSHORT: {
            if ("layout/fragment_short_0".equals(tag)) {
              return new FragmentShortBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_short is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTSYSTEM: {
            if ("layout/fragment_system_0".equals(tag)) {
              return new FragmentSystemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_system is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTTOPIC: {
            if ("layout/fragment_topic_0".equals(tag)) {
              return new FragmentTopicBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_topic is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTTYPE: {
            if ("layout/fragment_type_0".equals(tag)) {
              return new FragmentTypeBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_type is invalid. Received: " + tag);
          }
          case  LAYOUT_GAMEITEM: {
            if ("layout/game_item_0".equals(tag)) {
              return new GameItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for game_item is invalid. Received: " + tag);
          }
          case  LAYOUT_HEADLANDITEM: {
            if ("layout/head_land_item_0".equals(tag)) {
              return new HeadLandItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for head_land_item is invalid. Received: " + tag);
          }
          case  LAYOUT_HOMEBANNERITEM: {
            if ("layout/home_banner_item_0".equals(tag)) {
              return new HomeBannerItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for home_banner_item is invalid. Received: " + tag);
          }
          case  LAYOUT_HOMEFOOTERLIKEMOREITEM: {
            if ("layout/home_footer_like_more_item_0".equals(tag)) {
              return new HomeFooterLikeMoreItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for home_footer_like_more_item is invalid. Received: " + tag);
          }
          case  LAYOUT_HOMEHEADERBANNER: {
            if ("layout/home_header_banner_0".equals(tag)) {
              return new HomeHeaderBannerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for home_header_banner is invalid. Received: " + tag);
          }
          case  LAYOUT_HOMELIKEMOREITEM: {
            if ("layout/home_like_more_item_0".equals(tag)) {
              return new HomeLikeMoreItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for home_like_more_item is invalid. Received: " + tag);
          }
          case  LAYOUT_HOMERECOMMENDITEM: {
            if ("layout/home_recommend_item_0".equals(tag)) {
              return new HomeRecommendItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for home_recommend_item is invalid. Received: " + tag);
          }
          case  LAYOUT_INTRODUCTIONDIALOG: {
            if ("layout/introduction_dialog_0".equals(tag)) {
              return new IntroductionDialogBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for introduction_dialog is invalid. Received: " + tag);
          }
    }
    // Reached only for an id without a case here; each id from 51 to 100 has one above.
    return null;
  }

  /**
   * Handles local ids 101 to 150, where (id - 1) / 50 = 2. Each case compares the root tag with
   * the layout's "layout/<name>_0" string and either constructs the binding or throws.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component,
        View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
          case  LAYOUT_ITEMFEED: {
            if ("layout/item_feed_0".equals(tag)) {
              return new ItemFeedBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_feed is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMHISTORYCHILD: {
            if ("layout/item_history_child_0".equals(tag)) {
              return new ItemHistoryChildBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_history_child is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMHOT: {
            if ("layout/item_hot_0".equals(tag)) {
              return new ItemHotBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_hot is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMHOTCHILD: {
            if ("layout/item_hot_child_0".equals(tag)) {
              return new ItemHotChildBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_hot_child is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMNESTEDCOMMENT: {
            if ("layout/item_nested_comment_0".equals(tag)) {
              return new ItemNestedCommentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_nested_comment is invalid. Received: " + tag);
          }
          case  LAYOUT_LANDITEM: {
            if ("layout/land_item_0".equals(tag)) {
              return new LandItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for land_item is invalid. Received: " + tag);
          }
          case  LAYOUT_LIKEMOREITEM: {
            if ("layout/like_more_item_0".equals(tag)) {
              return new LikeMoreItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for like_more_item is invalid. Received: " + tag);
          }
          case  LAYOUT_LINEITEM: {
            if ("layout/line_item_0".equals(tag)) {
              return new LineItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for line_item is invalid. Received: " + tag);
          }
          case  LAYOUT_LIVEBINDER: {
            if ("layout/live_binder_0".equals(tag)) {
              return new LiveBinderBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for live_binder is invalid. Received: " + tag);
          }
          case  LAYOUT_LIVEITEM: {
            if ("layout/live_item_0".equals(tag)) {
              return new LiveItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for live_item is invalid. Received: " + tag);
          }
          case  LAYOUT_MOREITEM: {
            if ("layout/more_item_0".equals(tag)) {
              return new MoreItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for more_item is invalid. Received: " + tag);
          }
          case  LAYOUT_MORELIKEITEM: {
            if ("layout/more_like_item_0".equals(tag)) {
              return new MoreLikeItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for more_like_item is invalid. Received: " + tag);
          }
          case  LAYOUT_NGBANNERITEM: {
            if ("layout/ng_banner_item_0".equals(tag)) {
              return new NgBannerItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for ng_banner_item is invalid. Received: " + tag);
          }
          case  LAYOUT_NGBINDER: {
            if ("layout/ng_binder_0".equals(tag)) {
              return new NgBinderBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for ng_binder is invalid. Received: " + tag);
          }
          case  LAYOUT_NGGRIDITEM: {
            if ("layout/ng_grid_item_0".equals(tag)) {
              return new NgGridItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for ng_grid_item is invalid. Received: " + tag);
          }
          case  LAYOUT_NGLANDITEM: {
            if ("layout/ng_land_item_0".equals(tag)) {
              return new NgLandItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for ng_land_item is invalid. Received: " + tag);
          }
          case  LAYOUT_NOTICEITEM: {
            if ("layout/notice_item_0".equals(tag)) {
              return new NoticeItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for notice_item is invalid. Received: " + tag);
          }
          case  LAYOUT_NOVELTITLEITEM: {
            if ("layout/novel_title_item_0".equals(tag)) {
              return new NovelTitleItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for novel_title_item is invalid. Received: " + tag);
          }
          case  LAYOUT_PLAYCOMMENTBINDER: {
            if ("layout/play_comment_binder_0".equals(tag)) {
              return new PlayCommentBinderBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for play_comment_binder is invalid. Received: " + tag);
          }
          case  LAYOUT_PLAYCOMMENTITEM: {
            if ("layout/play_comment_item_0".equals(tag)) {
              return new PlayCommentItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for play_comment_item is invalid. Received: " + tag);
          }
          case  LAYOUT_PLAYHOTBINDER: {
            if ("layout/play_hot_binder_0".equals(tag)) {
              return new PlayHotBinderBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for play_hot_binder is invalid. Received: " + tag);
          }
          case  LAYOUT_PLAYHOTITEM: {
            if ("layout/play_hot_item_0".equals(tag)) {
              return new PlayHotItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for play_hot_item is invalid. Received: " + tag);
          }
          case  LAYOUT_PLAYLIKEBINDER: {
            if ("layout/play_like_binder_0".equals(tag)) {
              return new PlayLikeBinderBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for play_like_binder is invalid. Received: " + tag);
          }
          case  LAYOUT_PLAYLIKEITEM: {
            if ("layout/play_like_item_0".equals(tag)) {
              return new PlayLikeItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for play_like_item is invalid. Received: " + tag);
          }
          case  LAYOUT_PLAYSERIESITEM: {
            if ("layout/play_series_item_0".equals(tag)) {
              return new PlaySeriesItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for play_series_item is invalid. Received: " + tag);
          }
          case  LAYOUT_POPUPADTIP: {
            if ("layout/popup_ad_tip_0".equals(tag)) {
              return new PopupAdTipBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for popup_ad_tip is invalid. Received: " + tag);
          }
          case  LAYOUT_POPUPCODE: {
            if ("layout/popup_code_0".equals(tag)) {
              return new PopupCodeBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for popup_code is invalid. Received: " + tag);
          }
          case  LAYOUT_POPUPDOWNLOAD: {
            if ("layout/popup_download_0".equals(tag)) {
              return new PopupDownloadBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for popup_download is invalid. Received: " + tag);
          }
          case  LAYOUT_POPUPEXIT: {
            if ("layout/popup_exit_0".equals(tag)) {
              return new PopupExitBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for popup_exit is invalid. Received: " + tag);
          }
          case  LAYOUT_POPUPFEEDBACK: {
            if ("layout/popup_feedback_0".equals(tag)) {
              return new PopupFeedbackBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for popup_feedback is invalid. Received: " + tag);
          }
          case  LAYOUT_POPUPNOTICE: {
            if ("layout/popup_notice_0".equals(tag)) {
              return new PopupNoticeBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for popup_notice is invalid. Received: " + tag);
          }
          case  LAYOUT_POPUPRIGHTSERIES: {
            if ("layout/popup_right_series_0".equals(tag)) {
              return new PopupRightSeriesBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for popup_right_series is invalid. Received: " + tag);
          }
          case  LAYOUT_POPUPRIGHTSERIESITEM: {
            if ("layout/popup_right_series_item_0".equals(tag)) {
              return new PopupRightSeriesItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for popup_right_series_item is invalid. Received: " + tag);
          }
          case  LAYOUT_POPUPRIGHTSOURCE: {
            if ("layout/popup_right_source_0".equals(tag)) {
              return new PopupRightSourceBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for popup_right_source is invalid. Received: " + tag);
          }
          case  LAYOUT_POPUPSENDDM: {
            if ("layout/popup_send_dm_0".equals(tag)) {
              return new PopupSendDmBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for popup_send_dm is invalid. Received: " + tag);
          }
          case  LAYOUT_POPUPSOURCE: {
            if ("layout/popup_source_0".equals(tag)) {
              return new PopupSourceBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for popup_source is invalid. Received: " + tag);
          }
          case  LAYOUT_RANDTAGITEM: {
            if ("layout/rand_tag_item_0".equals(tag)) {
              return new RandTagItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for rand_tag_item is invalid. Received: " + tag);
          }
          case  LAYOUT_RANKITEM: {
            if ("layout/rank_item_0".equals(tag)) {
              return new RankItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for rank_item is invalid. Received: " + tag);
          }
          case  LAYOUT_RANKTAGITEM: {
            if ("layout/rank_tag_item_0".equals(tag)) {
              return new RankTagItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for rank_tag_item is invalid. Received: " + tag);
          }
          case  LAYOUT_RECORDNCITEM: {
            if ("layout/record_nc_item_0".equals(tag)) {
              return new RecordNcItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for record_nc_item is invalid. Received: " + tag);
          }
          case  LAYOUT_RECORDUSERITEM: {
            if ("layout/record_user_item_0".equals(tag)) {
              return new RecordUserItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for record_user_item is invalid. Received: " + tag);
          }
          case  LAYOUT_REPLYCOMMENTDIALOG: {
            if ("layout/reply_comment_dialog_0".equals(tag)) {
              return new ReplyCommentDialogBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for reply_comment_dialog is invalid. Received: " + tag);
          }
          case  LAYOUT_SEARCHCONTENTITEM: {
            if ("layout/search_content_item_0".equals(tag)) {
              return new SearchContentItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for search_content_item is invalid. Received: " + tag);
          }
          case  LAYOUT_SEARCHHISTORYDATAITEM: {
            if ("layout/search_history_data_item_0".equals(tag)) {
              return new SearchHistoryDataItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for search_history_data_item is invalid. Received: " + tag);
          }
          case  LAYOUT_SEARCHHISTORYTITLEITEM: {
            if ("layout/search_history_title_item_0".equals(tag)) {
              return new SearchHistoryTitleItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for search_history_title_item is invalid. Received: " + tag);
          }
          case  LAYOUT_SEARCHHOTITEM: {
            if ("layout/search_hot_item_0".equals(tag)) {
              return new SearchHotItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for search_hot_item is invalid. Received: " + tag);
          }
          case  LAYOUT_SEARCHRECOMMENDITEM: {
            if ("layout/search_recommend_item_0".equals(tag)) {
              return new SearchRecommendItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for search_recommend_item is invalid. Received: " + tag);
          }
          case  LAYOUT_SEARCHTIPITEM: {
            if ("layout/search_tip_item_0".equals(tag)) {
              return new SearchTipItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for search_tip_item is invalid. Received: " + tag);
          }
          case  LAYOUT_SEARCHTITLEITEM: {
            if ("layout/search_title_item_0".equals(tag)) {
              return new SearchTitleItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for search_title_item is invalid. Received: " + tag);
          }
          case  LAYOUT_SELECTPATHDIALOG: {
            if ("layout/select_path_dialog_0".equals(tag)) {
              return new SelectPathDialogBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for select_path_dialog is invalid. Received: " + tag);
          }
    }
    // Reached only for an id without a case here; each id from 101 to 150 has one above.
    return null;
  }

  /**
   * Handles the last, partial group: local ids 151 to 163, where (id - 1) / 50 = 3. It holds 13
   * cases against 50 in each earlier group.
   */
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component,
        View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
          case  LAYOUT_SENDDANMUDIALOG: {
            if ("layout/send_danmu_dialog_0".equals(tag)) {
              return new SendDanmuDialogBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for send_danmu_dialog is invalid. Received: " + tag);
          }
          case  LAYOUT_SENDFULLDMDIALOG: {
            if ("layout/send_full_dm_dialog_0".equals(tag)) {
              return new SendFullDmDialogBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for send_full_dm_dialog is invalid. Received: " + tag);
          }
          case  LAYOUT_SERIESITEM: {
            if ("layout/series_item_0".equals(tag)) {
              return new SeriesItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for series_item is invalid. Received: " + tag);
          }
          case  LAYOUT_STATUSBARHEIGHT: {
            if ("layout/status_bar_height_0".equals(tag)) {
              return new StatusBarHeightBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for status_bar_height is invalid. Received: " + tag);
          }
          case  LAYOUT_TOPICDETAILSITEM: {
            if ("layout/topic_details_item_0".equals(tag)) {
              return new TopicDetailsItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for topic_details_item is invalid. Received: " + tag);
          }
          case  LAYOUT_TOPICITEM: {
            if ("layout/topic_item_0".equals(tag)) {
              return new TopicItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for topic_item is invalid. Received: " + tag);
          }
          case  LAYOUT_USERGIRDITEM: {
            if ("layout/user_gird_item_0".equals(tag)) {
              return new UserGirdItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for user_gird_item is invalid. Received: " + tag);
          }
          case  LAYOUT_VERLANDITEM: {
            if ("layout/ver_land_item_0".equals(tag)) {
              return new VerLandItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for ver_land_item is invalid. Received: " + tag);
          }
          case  LAYOUT_VERTICALITEM: {
            if ("layout/vertical_item_0".equals(tag)) {
              return new VerticalItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for vertical_item is invalid. Received: " + tag);
          }
          case  LAYOUT_VERTICALLANDITEM: {
            if ("layout/vertical_land_item_0".equals(tag)) {
              return new VerticalLandItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for vertical_land_item is invalid. Received: " + tag);
          }
          case  LAYOUT_VERTICALLISTITEM: {
            if ("layout/vertical_list_item_0".equals(tag)) {
              return new VerticalListItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for vertical_list_item is invalid. Received: " + tag);
          }
          case  LAYOUT_VIDEOCOLLECTITEM: {
            if ("layout/video_collect_item_0".equals(tag)) {
              return new VideoCollectItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for video_collect_item is invalid. Received: " + tag);
          }
          case  LAYOUT_VIDEORECORDITEM: {
            if ("layout/video_record_item_0".equals(tag)) {
              return new VideoRecordItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for video_record_item is invalid. Received: " + tag);
          }
    }
    // Reached only for an id without a case here; ids 151 to 163 all have one above.
    return null;
  }

  /**
   * Single-root variant and the main entry point for binding one view. It resolves the local id,
   * insists on a tag, then picks one of four switch methods by group so that no single switch
   * holds all 163 cases. Unknown layouts return null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Returns 0 for any layoutId not put in the static block, which skips the whole branch below.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is checked before the group is chosen, so a known layout whose root has no tag
      // fails here with a RuntimeException, even before any per-layout tag comparison.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Integer division groups ids into blocks of 50: id 1 gives 0, id 50 gives 49 / 50 = 0, id
      // 51 gives 1, id 100 gives 1, id 101 gives 2, id 163 gives 162 / 50 = 3. The subtraction of
      // 1 keeps id 50 in group 0 instead of starting group 1.
      int mod = (localizedLayoutId - 1) / 50;
      // Covers groups 0 to 3, which is every value (id - 1) / 50 can take for ids 1 to 163; a mod
      // outside that range would fall out of the switch to the null return.
      switch(mod) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
        case 3: {
          return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached when the layout is not in the lookup table, leaving lookups for other layouts to
    // other code.
    return null;
  }

  /**
   * Static table of binding variable ids 0 to 58 and their property names, read only by
   * convertBrIdToString. The SparseArray capacity of 59 equals the number of entries.
   */
  public static final class BrIdNames {
    public static final SparseArray<String> brIdToName = new SparseArray<String>(59);

    static {
      // Id 0 is stored as the name "_all", so a lookup of 0 returns that string rather than null.
      brIdToName.put(0, "_all");
      brIdToName.put(1, "bean");
      brIdToName.put(2, "category");
      brIdToName.put(3, "chapterName");
      brIdToName.put(4, "check");
      brIdToName.put(5, "checkSource");
      brIdToName.put(6, "checked");
      brIdToName.put(7, "click");
      brIdToName.put(8, "collect");
      brIdToName.put(9, "comicTitle");
      brIdToName.put(10, "comment");
      brIdToName.put(11, "commentCount");
      brIdToName.put(12, "commentOne");
      brIdToName.put(13, "commentTwo");
      brIdToName.put(14, "content");
      brIdToName.put(15, "count");
      brIdToName.put(16, "countEnabled");
      brIdToName.put(17, "ctrl");
      brIdToName.put(18, "ctrlEnabled");
      brIdToName.put(19, "curTime");
      brIdToName.put(20, "delCount");
      brIdToName.put(21, "down");
      brIdToName.put(22, "downImgId");
      brIdToName.put(23, "downSpeed");
      brIdToName.put(24, "downState");
      brIdToName.put(25, "duration");
      brIdToName.put(26, "fileCheck");
      brIdToName.put(27, "fileNum");
      brIdToName.put(28, "hotImg");
      brIdToName.put(29, "imgId");
      brIdToName.put(30, "isDown");
      brIdToName.put(31, "isUp");
      brIdToName.put(32, "list");
      brIdToName.put(33, "m");
      brIdToName.put(34, "name");
      brIdToName.put(35, "never");
      brIdToName.put(36, "num");
      brIdToName.put(37, "number");
      brIdToName.put(38, "pos");
      brIdToName.put(39, "progress");
      brIdToName.put(40, "rankImg");
      brIdToName.put(41, "read");
      brIdToName.put(42, "rootName");
      brIdToName.put(43, "rootPath");
      brIdToName.put(44, "select");
      brIdToName.put(45, "send");
      brIdToName.put(46, "show");
      brIdToName.put(47, "showCheck");
      brIdToName.put(48, "size");
      brIdToName.put(49, "sourceName");
      brIdToName.put(50, "stateName");
      brIdToName.put(51, "time");
      brIdToName.put(52, "timePos");
      brIdToName.put(53, "tip");
      brIdToName.put(54, "title");
      brIdToName.put(55, "total");
      brIdToName.put(56, "type");
      brIdToName.put(57, "upClick");
      // Id 58 is the last entry; ids from 59 upward have no name here and convertBrIdToString
      // returns null for them.
      brIdToName.put(58, "user");
    }
  }

  /**
   * Static table from root tag string to R.layout id, read by getLayoutId. It is filled in this
   * nested class's own static block, so the table is built only when this class is first used. The
   * HashMap is sized for 163 entries.
   */
  public static final class LayoutTagMap {
    public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(163);

    static {
      // The LayoutTagPutter calls each pass four layout ids with their four tag strings, and the
      // target map is passed as the second argument. Keeping each id next to its own tag, as every
      // call here does, keeps the argument order intact.
      LayoutTagPutter.putPairs(R.layout.activity_classify, tagToLayoutId, "layout/activity_classify_0", R.layout.activity_comic, "layout/activity_comic_0", R.layout.activity_comic_details, "layout/activity_comic_details_0", R.layout.activity_comic_list, "layout/activity_comic_list_0");
      LayoutTagPutter.putPairs(R.layout.activity_comic_search, tagToLayoutId, "layout/activity_comic_search_0", R.layout.activity_details, "layout/activity_details_0", R.layout.activity_down, "layout/activity_down_0", R.layout.activity_feed_list, "layout/activity_feed_list_0");
      LayoutTagPutter.putPairs(R.layout.activity_feedback, tagToLayoutId, "layout/activity_feedback_0", R.layout.activity_full, "layout/activity_full_0", R.layout.activity_game, "layout/activity_game_0", R.layout.activity_game_web, "layout/activity_game_web_0");
      LayoutTagPutter.putPairs(R.layout.activity_live, tagToLayoutId, "layout/activity_live_0", R.layout.activity_local, "layout/activity_local_0", R.layout.activity_login, "layout/activity_login_0", R.layout.activity_main, "layout/activity_main_0");
      LayoutTagPutter.putPairs(R.layout.activity_more, tagToLayoutId, "layout/activity_more_0", R.layout.activity_notice, "layout/activity_notice_0", R.layout.activity_novel, "layout/activity_novel_0", R.layout.activity_novel_list, "layout/activity_novel_list_0");
      LayoutTagPutter.putPairs(R.layout.activity_person, tagToLayoutId, "layout/activity_person_0", R.layout.activity_player, "layout/activity_player_0", R.layout.activity_read_comic, "layout/activity_read_comic_0", R.layout.activity_read_novel, "layout/activity_read_novel_0");
      LayoutTagPutter.putPairs(R.layout.activity_register, tagToLayoutId, "layout/activity_register_0", R.layout.activity_search, "layout/activity_search_0", R.layout.activity_search_book, "layout/activity_search_book_0", R.layout.activity_setting, "layout/activity_setting_0");
      LayoutTagPutter.putPairs(R.layout.activity_share, tagToLayoutId, "layout/activity_share_0", R.layout.activity_splash, "layout/activity_splash_0", R.layout.activity_tmain, "layout/activity_tmain_0", R.layout.activity_topic_details, "layout/activity_topic_details_0");
      LayoutTagPutter.putPairs(R.layout.activity_video_cast, tagToLayoutId, "layout/activity_video_cast_0", R.layout.activity_video_collect, "layout/activity_video_collect_0", R.layout.activity_video_record, "layout/activity_video_record_0", R.layout.activity_welfare, "layout/activity_welfare_0");
      LayoutTagPutter.putPairs(R.layout.ad_item, tagToLayoutId, "layout/ad_item_0", R.layout.banner_home, "layout/banner_home_0", R.layout.binder_land_item, "layout/binder_land_item_0", R.layout.binder_recommend_item, "layout/binder_recommend_item_0");
      LayoutTagPutter.putPairs(R.layout.binder_ver_land_item, tagToLayoutId, "layout/binder_ver_land_item_0", R.layout.binder_vertical_item, "layout/binder_vertical_item_0", R.layout.chapter_item, "layout/chapter_item_0", R.layout.chapter_popup, "layout/chapter_popup_0");
      LayoutTagPutter.putPairs(R.layout.chapter_popup_item, tagToLayoutId, "layout/chapter_popup_item_0", R.layout.classify_area_item, "layout/classify_area_item_0", R.layout.classify_content_item, "layout/classify_content_item_0", R.layout.classify_item, "layout/classify_item_0");
      LayoutTagPutter.putPairs(R.layout.classify_rank_item, tagToLayoutId, "layout/classify_rank_item_0", R.layout.classify_type_item, "layout/classify_type_item_0", R.layout.classify_year_item, "layout/classify_year_item_0", R.layout.comic_content_item, "layout/comic_content_item_0");
      LayoutTagPutter.putPairs(R.layout.comic_item, tagToLayoutId, "layout/comic_item_0", R.layout.comment_child_item, "layout/comment_child_item_0", R.layout.comment_dialog, "layout/comment_dialog_0", R.layout.comment_fragment, "layout/comment_fragment_0");
      LayoutTagPutter.putPairs(R.layout.comment_head_item, tagToLayoutId, "layout/comment_head_item_0", R.layout.deatils_title_item, "layout/deatils_title_item_0", R.layout.details_comment_item, "layout/details_comment_item_0", R.layout.details_comment_title_item, "layout/details_comment_title_item_0");
      LayoutTagPutter.putPairs(R.layout.details_source_item, tagToLayoutId, "layout/details_source_item_0", R.layout.dialog_feedback, "layout/dialog_feedback_0", R.layout.dialog_person, "layout/dialog_person_0", R.layout.dialog_vip, "layout/dialog_vip_0");
      LayoutTagPutter.putPairs(R.layout.dm_color_item, tagToLayoutId, "layout/dm_color_item_0", R.layout.dm_comment_item, "layout/dm_comment_item_0", R.layout.down_path_dialog, "layout/down_path_dialog_0", R.layout.down_path_item, "layout/down_path_item_0");
      LayoutTagPutter.putPairs(R.layout.downloading_item, tagToLayoutId, "layout/downloading_item_0", R.layout.feedback_item, "layout/feedback_item_0", R.layout.file_txt_item, "layout/file_txt_item_0", R.layout.fragment_classify, "layout/fragment_classify_0");
      LayoutTagPutter.putPairs(R.layout.fragment_comic, tagToLayoutId, "layout/fragment_comic_0", R.layout.fragment_comment, "layout/fragment_comment_0", R.layout.fragment_feedback, "layout/fragment_feedback_0", R.layout.fragment_find, "layout/fragment_find_0");
      LayoutTagPutter.putPairs(R.layout.fragment_game, tagToLayoutId, "layout/fragment_game_0", R.layout.fragment_home, "layout/fragment_home_0", R.layout.fragment_mind, "layout/fragment_mind_0", R.layout.fragment_mine, "layout/fragment_mine_0");
      LayoutTagPutter.putPairs(R.layout.fragment_novel, tagToLayoutId, "layout/fragment_novel_0", R.layout.fragment_player, "layout/fragment_player_0", R.layout.fragment_rank, "layout/fragment_rank_0", R.layout.fragment_rank_child, "layout/fragment_rank_child_0");
      LayoutTagPutter.putPairs(R.layout.fragment_scheduling, tagToLayoutId, "layout/fragment_scheduling_0", R.layout.fragment_scheduling_child, "layout/fragment_scheduling_child_0", R.layout.fragment_search, "layout/fragment_search_0", R.layout.fragment_share, "layout/fragment_share_0");
      LayoutTagPutter.putPairs(R.layout.fragment_short, tagToLayoutId, "layout/fragment_short_0", R.layout.fragment_system, "layout/fragment_system_0", R.layout.fragment_topic, "layout/fragment_topic_0", R.layout.fragment_type, "layout/fragment_type_0");
      LayoutTagPutter.putPairs(R.layout.game_item, tagToLayoutId, "layout/game_item_0", R.layout.head_land_item, "layout/head_land_item_0", R.layout.home_banner_item, "layout/home_banner_item_0", R.layout.home_footer_like_more_item, "layout/home_footer_like_more_item_0");
      LayoutTagPutter.putPairs(R.layout.home_header_banner, tagToLayoutId, "layout/home_header_banner_0", R.layout.home_like_more_item, "layout/home_like_more_item_0", R.layout.home_recommend_item, "layout/home_recommend_item_0", R.layout.introduction_dialog, "layout/introduction_dialog_0");
      LayoutTagPutter.putPairs(R.layout.item_feed, tagToLayoutId, "layout/item_feed_0", R.layout.item_history_child, "layout/item_history_child_0", R.layout.item_hot, "layout/item_hot_0", R.layout.item_hot_child, "layout/item_hot_child_0");
      LayoutTagPutter.putPairs(R.layout.item_nested_comment, tagToLayoutId, "layout/item_nested_comment_0", R.layout.land_item, "layout/land_item_0", R.layout.like_more_item, "layout/like_more_item_0", R.layout.line_item, "layout/line_item_0");
      LayoutTagPutter.putPairs(R.layout.live_binder, tagToLayoutId, "layout/live_binder_0", R.layout.live_item, "layout/live_item_0", R.layout.more_item, "layout/more_item_0", R.layout.more_like_item, "layout/more_like_item_0");
      LayoutTagPutter.putPairs(R.layout.ng_banner_item, tagToLayoutId, "layout/ng_banner_item_0", R.layout.ng_binder, "layout/ng_binder_0", R.layout.ng_grid_item, "layout/ng_grid_item_0", R.layout.ng_land_item, "layout/ng_land_item_0");
      LayoutTagPutter.putPairs(R.layout.notice_item, tagToLayoutId, "layout/notice_item_0", R.layout.novel_title_item, "layout/novel_title_item_0", R.layout.play_comment_binder, "layout/play_comment_binder_0", R.layout.play_comment_item, "layout/play_comment_item_0");
      LayoutTagPutter.putPairs(R.layout.play_hot_binder, tagToLayoutId, "layout/play_hot_binder_0", R.layout.play_hot_item, "layout/play_hot_item_0", R.layout.play_like_binder, "layout/play_like_binder_0", R.layout.play_like_item, "layout/play_like_item_0");
      LayoutTagPutter.putPairs(R.layout.play_series_item, tagToLayoutId, "layout/play_series_item_0", R.layout.popup_ad_tip, "layout/popup_ad_tip_0", R.layout.popup_code, "layout/popup_code_0", R.layout.popup_download, "layout/popup_download_0");
      LayoutTagPutter.putPairs(R.layout.popup_exit, tagToLayoutId, "layout/popup_exit_0", R.layout.popup_feedback, "layout/popup_feedback_0", R.layout.popup_notice, "layout/popup_notice_0", R.layout.popup_right_series, "layout/popup_right_series_0");
      LayoutTagPutter.putPairs(R.layout.popup_right_series_item, tagToLayoutId, "layout/popup_right_series_item_0", R.layout.popup_right_source, "layout/popup_right_source_0", R.layout.popup_send_dm, "layout/popup_send_dm_0", R.layout.popup_source, "layout/popup_source_0");
      LayoutTagPutter.putPairs(R.layout.rand_tag_item, tagToLayoutId, "layout/rand_tag_item_0", R.layout.rank_item, "layout/rank_item_0", R.layout.rank_tag_item, "layout/rank_tag_item_0", R.layout.record_nc_item, "layout/record_nc_item_0");
      LayoutTagPutter.putPairs(R.layout.record_user_item, tagToLayoutId, "layout/record_user_item_0", R.layout.reply_comment_dialog, "layout/reply_comment_dialog_0", R.layout.search_content_item, "layout/search_content_item_0", R.layout.search_history_data_item, "layout/search_history_data_item_0");
      LayoutTagPutter.putPairs(R.layout.search_history_title_item, tagToLayoutId, "layout/search_history_title_item_0", R.layout.search_hot_item, "layout/search_hot_item_0", R.layout.search_recommend_item, "layout/search_recommend_item_0", R.layout.search_tip_item, "layout/search_tip_item_0");
      LayoutTagPutter.putPairs(R.layout.search_title_item, tagToLayoutId, "layout/search_title_item_0", R.layout.select_path_dialog, "layout/select_path_dialog_0", R.layout.send_danmu_dialog, "layout/send_danmu_dialog_0", R.layout.send_full_dm_dialog, "layout/send_full_dm_dialog_0");
      LayoutTagPutter.putPairs(R.layout.series_item, tagToLayoutId, "layout/series_item_0", R.layout.status_bar_height, "layout/status_bar_height_0", R.layout.topic_details_item, "layout/topic_details_item_0", R.layout.topic_item, "layout/topic_item_0");
      // The final LayoutTagPutter call covers user_gird_item through vertical_land_item. The three
      // layouts that remain after it are added by the direct puts below.
      LayoutTagPutter.putPairs(R.layout.user_gird_item, tagToLayoutId, "layout/user_gird_item_0", R.layout.ver_land_item, "layout/ver_land_item_0", R.layout.vertical_item, "layout/vertical_item_0", R.layout.vertical_land_item, "layout/vertical_land_item_0");
      // These direct puts store the tag as the key and the layout id as the value, the direction
      // getLayoutId reads, covering the last three of the 163 layouts.
      tagToLayoutId.put("layout/vertical_list_item_0", R.layout.vertical_list_item);
      tagToLayoutId.put("layout/video_collect_item_0", R.layout.video_collect_item);
      // Tag layout/video_record_item_0, which internalGetViewDataBinding3 also requires for local
      // id 163; getLayoutId returns this entry's layout id for that tag.
      tagToLayoutId.put("layout/video_record_item_0", R.layout.video_record_item);
    }
  }
}
