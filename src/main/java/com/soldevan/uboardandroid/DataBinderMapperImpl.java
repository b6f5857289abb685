/*
 * Maps Android layout resource ids and layout tag strings to binding objects for the androidx data
 * binding library. A layout id is first turned into a dense internal number from 1 to 150 through
 * a static table. The passed view's tag is then read, and that number picks one of three switch
 * methods, each of which checks the tag against one exact string before it builds the binding. Two
 * more static tables, held in nested classes, answer the reverse lookups: from tag to layout id,
 * and from binding id to property name. Every table is filled once in a static initializer and
 * only read after that.
 */
package com.soldevan.uboardandroid;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.soldevan.uboardandroid.databinding.ActivityAboutBindingImpl;
import com.soldevan.uboardandroid.databinding.ActivityAiassistantBindingImpl;
import com.soldevan.uboardandroid.databinding.ActivityBaseBindingImpl;
import com.soldevan.uboardandroid.databinding.ActivityCameraBindingImpl;
import com.soldevan.uboardandroid.databinding.ActivityCapsuleBindingImpl;
import com.soldevan.uboardandroid.databinding.ActivityClassListBindingImpl;
import com.soldevan.uboardandroid.databinding.ActivityCloudLandscapeBindingImpl;
import com.soldevan.uboardandroid.databinding.ActivityCloudPortriaitBindingImpl;
import com.soldevan.uboardandroid.databinding.ActivityDiceBindingImpl;
import com.soldevan.uboardandroid.databinding.ActivityDismissClassBindingImpl;
import com.soldevan.uboardandroid.databinding.ActivityDownloadlistBindingImpl;
import com.soldevan.uboardandroid.databinding.ActivityEditinformationBindingImpl;
import com.soldevan.uboardandroid.databinding.ActivityEditnameBindingImpl;
import com.soldevan.uboardandroid.databinding.ActivityErrorCorrectionBindingImpl;
import com.soldevan.uboardandroid.databinding.ActivityFeedBackBindingImpl;
import com.soldevan.uboardandroid.databinding.ActivityFilefloderBindingImpl;
import com.soldevan.uboardandroid.databinding.ActivityFilterBindingImpl;
import com.soldevan.uboardandroid.databinding.ActivityFindBindingImpl;
import com.soldevan.uboardandroid.databinding.ActivityForgetpasswordBindingImpl;
import com.soldevan.uboardandroid.databinding.ActivityLivecommentBindingImpl;
import com.soldevan.uboardandroid.databinding.ActivityLoadingBindingImpl;
import com.soldevan.uboardandroid.databinding.ActivityMainBindingImpl;
import com.soldevan.uboardandroid.databinding.ActivityMainMenuBindingImpl;
import com.soldevan.uboardandroid.databinding.ActivityNoticeBindingImpl;
import com.soldevan.uboardandroid.databinding.ActivityNoticeFollowBindingImpl;
import com.soldevan.uboardandroid.databinding.ActivityNoticesystemBindingImpl;
import com.soldevan.uboardandroid.databinding.ActivityPcScreenShareBindingImpl;
import com.soldevan.uboardandroid.databinding.ActivityPhoneLoginBindingImpl;
import com.soldevan.uboardandroid.databinding.ActivityPhoneScreenShareBindingImpl;
import com.soldevan.uboardandroid.databinding.ActivityPlayBindingImpl;
import com.soldevan.uboardandroid.databinding.ActivityPollBindingImpl;
import com.soldevan.uboardandroid.databinding.ActivityPollChoiceBindingImpl;
import com.soldevan.uboardandroid.databinding.ActivityPollScoreBindingImpl;
import com.soldevan.uboardandroid.databinding.ActivityPollStopBindingImpl;
import com.soldevan.uboardandroid.databinding.ActivityPptPreviewBindingImpl;
import com.soldevan.uboardandroid.databinding.ActivityPreviewBindingImpl;
import com.soldevan.uboardandroid.databinding.ActivityQrcodeshareBindingImpl;
import com.soldevan.uboardandroid.databinding.ActivityQuestionBindingImpl;
import com.soldevan.uboardandroid.databinding.ActivityRandomBindingImpl;
import com.soldevan.uboardandroid.databinding.ActivityRecyclebinBindingImpl;
import com.soldevan.uboardandroid.databinding.ActivityRegisterBindingImpl;
import com.soldevan.uboardandroid.databinding.ActivityResponseBindingImpl;
import com.soldevan.uboardandroid.databinding.ActivityScanBindingImpl;
import com.soldevan.uboardandroid.databinding.ActivityScreenShareNewBindingImpl;
import com.soldevan.uboardandroid.databinding.ActivitySearchBindingImpl;
import com.soldevan.uboardandroid.databinding.ActivitySpotlightBindingImpl;
import com.soldevan.uboardandroid.databinding.ActivityTeachLandscapeBindingImpl;
import com.soldevan.uboardandroid.databinding.ActivityTeachPortraitBindingImpl;
import com.soldevan.uboardandroid.databinding.ActivityTestQuestionBindingImpl;
import com.soldevan.uboardandroid.databinding.ActivityTimerBindingImpl;
import com.soldevan.uboardandroid.databinding.ActivityTouchPadBindingImpl;
import com.soldevan.uboardandroid.databinding.ActivityUploadFileNewBindingImpl;
import com.soldevan.uboardandroid.databinding.ActivityUploadListBindingImpl;
import com.soldevan.uboardandroid.databinding.ActivityUploadPicOperateBindingImpl;
import com.soldevan.uboardandroid.databinding.ActivityWebViewBindingImpl;
import com.soldevan.uboardandroid.databinding.ActivityWxentryBindingImpl;
import com.soldevan.uboardandroid.databinding.ActivityWxregisterBindingImpl;
import com.soldevan.uboardandroid.databinding.AiassistantItemBindingImpl;
import com.soldevan.uboardandroid.databinding.CapsuleListEmptyBindingImpl;
import com.soldevan.uboardandroid.databinding.CollectListEmptyBindingImpl;
import com.soldevan.uboardandroid.databinding.CoursewareListEmptyBindingImpl;
import com.soldevan.uboardandroid.databinding.CoursewareNoNetworkBindingImpl;
import com.soldevan.uboardandroid.databinding.DialogCapsuleopenBindingImpl;
import com.soldevan.uboardandroid.databinding.DialogCapsuleuploadprogressBindingImpl;
import com.soldevan.uboardandroid.databinding.DialogCoursewarecollectBindingImpl;
import com.soldevan.uboardandroid.databinding.DialogCoursewarefoldershareBindingImpl;
import com.soldevan.uboardandroid.databinding.DialogCoursewarefollowBindingImpl;
import com.soldevan.uboardandroid.databinding.DialogCoursewareoperationBindingImpl;
import com.soldevan.uboardandroid.databinding.DialogCoursewareshareBindingImpl;
import com.soldevan.uboardandroid.databinding.DialogDownloadCollectBindingImpl;
import com.soldevan.uboardandroid.databinding.DialogGetclassinfoDrawBindingImpl;
import com.soldevan.uboardandroid.databinding.DialogInstructionBindingImpl;
import com.soldevan.uboardandroid.databinding.DialogLoginBindingImpl;
import com.soldevan.uboardandroid.databinding.DialogNewfolderBindingImpl;
import com.soldevan.uboardandroid.databinding.DialogNoDevicesBindingImpl;
import com.soldevan.uboardandroid.databinding.DialogReconnectBindingImpl;
import com.soldevan.uboardandroid.databinding.DialogRecyclebinBindingImpl;
import com.soldevan.uboardandroid.databinding.DialogRenamecoursewareBindingImpl;
import com.soldevan.uboardandroid.databinding.DialogSaveCourseWareBindingImpl;
import com.soldevan.uboardandroid.databinding.DialogSelectcloundtypeBindingImpl;
import com.soldevan.uboardandroid.databinding.DialogSendTextBindingImpl;
import com.soldevan.uboardandroid.databinding.DialogShareBindingImpl;
import com.soldevan.uboardandroid.databinding.DialogSyncBindingImpl;
import com.soldevan.uboardandroid.databinding.DialogTipsBindingImpl;
import com.soldevan.uboardandroid.databinding.DialogWaitBindingImpl;
import com.soldevan.uboardandroid.databinding.DownloadListEmptyBindingImpl;
import com.soldevan.uboardandroid.databinding.FolderListEmptyBindingImpl;
import com.soldevan.uboardandroid.databinding.FollowListEmptyBindingImpl;
import com.soldevan.uboardandroid.databinding.FragmentCloudBindingImpl;
import com.soldevan.uboardandroid.databinding.FragmentCountdownBindingImpl;
import com.soldevan.uboardandroid.databinding.FragmentCourseWareBindingImpl;
import com.soldevan.uboardandroid.databinding.FragmentFindBindingImpl;
import com.soldevan.uboardandroid.databinding.FragmentGetregistervercodeBindingImpl;
import com.soldevan.uboardandroid.databinding.FragmentGetvercodeBindingImpl;
import com.soldevan.uboardandroid.databinding.FragmentMyBindingImpl;
import com.soldevan.uboardandroid.databinding.FragmentPlatformBindingImpl;
import com.soldevan.uboardandroid.databinding.FragmentResetpasswordBindingImpl;
import com.soldevan.uboardandroid.databinding.FragmentSetclassinfoBindingImpl;
import com.soldevan.uboardandroid.databinding.FragmentSetlogininfoBindingImpl;
import com.soldevan.uboardandroid.databinding.FragmentTimerBindingImpl;
import com.soldevan.uboardandroid.databinding.FragmentToolBindingImpl;
import com.soldevan.uboardandroid.databinding.FragmentUnloginBindingImpl;
import com.soldevan.uboardandroid.databinding.FragmentUploadDocumentLayoutBindingImpl;
import com.soldevan.uboardandroid.databinding.FragmentUploadImgLayoutBindingImpl;
import com.soldevan.uboardandroid.databinding.FragmentUploadMusicLayoutBindingImpl;
import com.soldevan.uboardandroid.databinding.FragmentUploadVideoLayoutBindingImpl;
import com.soldevan.uboardandroid.databinding.FragmentUploadZipLayoutBindingImpl;
import com.soldevan.uboardandroid.databinding.FragmentWxgetregistervercodeBindingImpl;
import com.soldevan.uboardandroid.databinding.ItemBottomToolbarBindingImpl;
import com.soldevan.uboardandroid.databinding.ItemCapsuleListBindingImpl;
import com.soldevan.uboardandroid.databinding.ItemClassListBindingImpl;
import com.soldevan.uboardandroid.databinding.ItemCloudCoursewareBindingImpl;
import com.soldevan.uboardandroid.databinding.ItemCoursewareBindingImpl;
import com.soldevan.uboardandroid.databinding.ItemCoursewareListBindingImpl;
import com.soldevan.uboardandroid.databinding.ItemDeviceBindingImpl;
import com.soldevan.uboardandroid.databinding.ItemDownloadListBindingImpl;
import com.soldevan.uboardandroid.databinding.ItemErrorTypeBindingImpl;
import com.soldevan.uboardandroid.databinding.ItemFeedBackBindingImpl;
import com.soldevan.uboardandroid.databinding.ItemFilterNodeBindingImpl;
import com.soldevan.uboardandroid.databinding.ItemFolderListBindingImpl;
import com.soldevan.uboardandroid.databinding.ItemFolderPathListBindingImpl;
import com.soldevan.uboardandroid.databinding.ItemGradelBindingImpl;
import com.soldevan.uboardandroid.databinding.ItemInstructionFirstBindingImpl;
import com.soldevan.uboardandroid.databinding.ItemInstructionSecondBindingImpl;
import com.soldevan.uboardandroid.databinding.ItemNavigationBindingImpl;
import com.soldevan.uboardandroid.databinding.ItemNoticesfollowListBindingImpl;
import com.soldevan.uboardandroid.databinding.ItemNoticessystemListBindingImpl;
import com.soldevan.uboardandroid.databinding.ItemPptPreviewBindingImpl;
import com.soldevan.uboardandroid.databinding.ItemQuestionTitleBindingImpl;
import com.soldevan.uboardandroid.databinding.ItemSearchListBindingImpl;
import com.soldevan.uboardandroid.databinding.ItemShareperiodListBindingImpl;
import com.soldevan.uboardandroid.databinding.ItemSubjectBindingImpl;
import com.soldevan.uboardandroid.databinding.ItemToolBindingImpl;
import com.soldevan.uboardandroid.databinding.ItemToolLandscapeBindingImpl;
import com.soldevan.uboardandroid.databinding.ItemTouchMenuBindingImpl;
import com.soldevan.uboardandroid.databinding.NoticeListEmptyBindingImpl;
import com.soldevan.uboardandroid.databinding.PopupCloundtoolsBindingImpl;
import com.soldevan.uboardandroid.databinding.PopupCloundtypeBindingImpl;
import com.soldevan.uboardandroid.databinding.PopupPenColorBindingImpl;
import com.soldevan.uboardandroid.databinding.PopupPenColorsBindingImpl;
import com.soldevan.uboardandroid.databinding.PopupTouchMenuBindingImpl;
import com.soldevan.uboardandroid.databinding.PublicshareListEmptyBindingImpl;
import com.soldevan.uboardandroid.databinding.RandomItemBindingImpl;
import com.soldevan.uboardandroid.databinding.RecyclebinListEmptyBindingImpl;
import com.soldevan.uboardandroid.databinding.SearchListEmptyBindingImpl;
import com.soldevan.uboardandroid.databinding.TopbarBindingImpl;
import com.soldevan.uboardandroid.databinding.ViewAudioBindingImpl;
import com.soldevan.uboardandroid.databinding.ViewChemicalEquationBindingImpl;
import com.soldevan.uboardandroid.databinding.ViewSvgBindingImpl;
import com.soldevan.uboardandroid.databinding.ViewVideoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps no per-instance state: every lookup table is static, so all instances share the same data,
 * and that data is read-only once class initialization ends. Each lookup method works only from
 * its arguments and these tables. A layout this mapper does not know yields null from
 * getDataBinder, 0 from getLayoutId and null from convertBrIdToString; none of these unknown cases
 * throws. The only exceptions come from a mapped layout whose view has a missing or wrong tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
   * hold. getDataBinder relies on that: it treats any result that is not above 0 as "layout not
   * handled here". An internal id of 0 would therefore look the same as an unknown layout, and
   * that layout could never be bound.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;
  private static final int LAYOUT_ACTIVITYAIASSISTANT = 2;
  private static final int LAYOUT_ACTIVITYBASE = 3;
  private static final int LAYOUT_ACTIVITYCAMERA = 4;
  private static final int LAYOUT_ACTIVITYCAPSULE = 5;
  private static final int LAYOUT_ACTIVITYCLASSLIST = 6;
  private static final int LAYOUT_ACTIVITYCLOUDLANDSCAPE = 7;
  /**
   * The misspelling "portriait" appears the same way in this constant, the resource name, the
   * binding class name, the tag literal in the switch case and the key in the reverse tag table.
   * All five must stay spelled identically. If one is corrected alone, either the code stops
   * compiling or the tag comparison fails and throws IllegalArgumentException at bind time.
   */
  private static final int LAYOUT_ACTIVITYCLOUDPORTRIAIT = 8;
  private static final int LAYOUT_ACTIVITYDICE = 9;
  private static final int LAYOUT_ACTIVITYDISMISSCLASS = 10;
  private static final int LAYOUT_ACTIVITYDOWNLOADLIST = 11;
  private static final int LAYOUT_ACTIVITYEDITINFORMATION = 12;
  private static final int LAYOUT_ACTIVITYEDITNAME = 13;
  private static final int LAYOUT_ACTIVITYERRORCORRECTION = 14;
  private static final int LAYOUT_ACTIVITYFEEDBACK = 15;
  private static final int LAYOUT_ACTIVITYFILEFLODER = 16;
  private static final int LAYOUT_ACTIVITYFILTER = 17;
  private static final int LAYOUT_ACTIVITYFIND = 18;
  private static final int LAYOUT_ACTIVITYFORGETPASSWORD = 19;
  private static final int LAYOUT_ACTIVITYLIVECOMMENT = 20;
  private static final int LAYOUT_ACTIVITYLOADING = 21;
  private static final int LAYOUT_ACTIVITYMAIN = 22;
  private static final int LAYOUT_ACTIVITYMAINMENU = 23;
  private static final int LAYOUT_ACTIVITYNOTICE = 24;
  private static final int LAYOUT_ACTIVITYNOTICEFOLLOW = 25;
  private static final int LAYOUT_ACTIVITYNOTICESYSTEM = 26;
  private static final int LAYOUT_ACTIVITYPCSCREENSHARE = 27;
  private static final int LAYOUT_ACTIVITYPHONELOGIN = 28;
  private static final int LAYOUT_ACTIVITYPHONESCREENSHARE = 29;
  private static final int LAYOUT_ACTIVITYPLAY = 30;
  private static final int LAYOUT_ACTIVITYPOLL = 31;
  private static final int LAYOUT_ACTIVITYPOLLCHOICE = 32;
  private static final int LAYOUT_ACTIVITYPOLLSCORE = 33;
  private static final int LAYOUT_ACTIVITYPOLLSTOP = 34;
  private static final int LAYOUT_ACTIVITYPPTPREVIEW = 35;
  private static final int LAYOUT_ACTIVITYPREVIEW = 36;
  private static final int LAYOUT_ACTIVITYQRCODESHARE = 37;
  private static final int LAYOUT_ACTIVITYQUESTION = 38;
  private static final int LAYOUT_ACTIVITYRANDOM = 39;
  private static final int LAYOUT_ACTIVITYRECYCLEBIN = 40;
  private static final int LAYOUT_ACTIVITYREGISTER = 41;
  private static final int LAYOUT_ACTIVITYRESPONSE = 42;
  private static final int LAYOUT_ACTIVITYSCAN = 43;
  private static final int LAYOUT_ACTIVITYSCREENSHARENEW = 44;
  private static final int LAYOUT_ACTIVITYSEARCH = 45;
  private static final int LAYOUT_ACTIVITYSPOTLIGHT = 46;
  private static final int LAYOUT_ACTIVITYTEACHLANDSCAPE = 47;
  private static final int LAYOUT_ACTIVITYTEACHPORTRAIT = 48;
  private static final int LAYOUT_ACTIVITYTESTQUESTION = 49;
  /**
   * This is the last id of the first dispatch group: (50 - 1) / 50 = 0, so it is routed to
   * internalGetViewDataBinding0. Its case must stay in that method. If the number changed, the
   * switch in getDataBinder would send it to a different method, which has no matching case and
   * returns null.
   */
  private static final int LAYOUT_ACTIVITYTIMER = 50;
  /**
   * This is the first id of the second group: (51 - 1) / 50 = 1, so getDataBinder sends it to
   * internalGetViewDataBinding1. That is why its case opens that method, not the end of
   * internalGetViewDataBinding0.
   */
  private static final int LAYOUT_ACTIVITYTOUCHPAD = 51;
  private static final int LAYOUT_ACTIVITYUPLOADFILENEW = 52;
  private static final int LAYOUT_ACTIVITYUPLOADLIST = 53;
  private static final int LAYOUT_ACTIVITYUPLOADPICOPERATE = 54;
  private static final int LAYOUT_ACTIVITYWEBVIEW = 55;
  private static final int LAYOUT_ACTIVITYWXENTRY = 56;
  private static final int LAYOUT_ACTIVITYWXREGISTER = 57;
  /**
   * The numbering follows the alphabetical order of layout resource names. Activity layouts come
   * first; aiassistant_item follows activity_wxregister, and the order runs on to view_video. Only
   * the number matters at run time. Inserting a layout mid-list and renumbering the rest shifts
   * the ids that sit near 50 and 100 into the neighbouring group, so their switch cases would have
   * to move too.
   */
  private static final int LAYOUT_AIASSISTANTITEM = 58;
  private static final int LAYOUT_CAPSULELISTEMPTY = 59;
  private static final int LAYOUT_COLLECTLISTEMPTY = 60;
  private static final int LAYOUT_COURSEWARELISTEMPTY = 61;
  private static final int LAYOUT_COURSEWARENONETWORK = 62;
  private static final int LAYOUT_DIALOGCAPSULEOPEN = 63;
  private static final int LAYOUT_DIALOGCAPSULEUPLOADPROGRESS = 64;
  private static final int LAYOUT_DIALOGCOURSEWARECOLLECT = 65;
  private static final int LAYOUT_DIALOGCOURSEWAREFOLDERSHARE = 66;
  private static final int LAYOUT_DIALOGCOURSEWAREFOLLOW = 67;
  private static final int LAYOUT_DIALOGCOURSEWAREOPERATION = 68;
  private static final int LAYOUT_DIALOGCOURSEWARESHARE = 69;
  private static final int LAYOUT_DIALOGDOWNLOADCOLLECT = 70;
  private static final int LAYOUT_DIALOGGETCLASSINFODRAW = 71;
  private static final int LAYOUT_DIALOGINSTRUCTION = 72;
  private static final int LAYOUT_DIALOGLOGIN = 73;
  private static final int LAYOUT_DIALOGNEWFOLDER = 74;
  private static final int LAYOUT_DIALOGNODEVICES = 75;
  private static final int LAYOUT_DIALOGRECONNECT = 76;
  private static final int LAYOUT_DIALOGRECYCLEBIN = 77;
  private static final int LAYOUT_DIALOGRENAMECOURSEWARE = 78;
  private static final int LAYOUT_DIALOGSAVECOURSEWARE = 79;
  private static final int LAYOUT_DIALOGSELECTCLOUNDTYPE = 80;
  private static final int LAYOUT_DIALOGSENDTEXT = 81;
  private static final int LAYOUT_DIALOGSHARE = 82;
  private static final int LAYOUT_DIALOGSYNC = 83;
  private static final int LAYOUT_DIALOGTIPS = 84;
  private static final int LAYOUT_DIALOGWAIT = 85;
  private static final int LAYOUT_DOWNLOADLISTEMPTY = 86;
  private static final int LAYOUT_FOLDERLISTEMPTY = 87;
  private static final int LAYOUT_FOLLOWLISTEMPTY = 88;
  private static final int LAYOUT_FRAGMENTCLOUD = 89;
  private static final int LAYOUT_FRAGMENTCOUNTDOWN = 90;
  private static final int LAYOUT_FRAGMENTCOURSEWARE = 91;
  private static final int LAYOUT_FRAGMENTFIND = 92;
  private static final int LAYOUT_FRAGMENTGETREGISTERVERCODE = 93;
  private static final int LAYOUT_FRAGMENTGETVERCODE = 94;
  private static final int LAYOUT_FRAGMENTMY = 95;
  private static final int LAYOUT_FRAGMENTPLATFORM = 96;
  private static final int LAYOUT_FRAGMENTRESETPASSWORD = 97;
  private static final int LAYOUT_FRAGMENTSETCLASSINFO = 98;
  private static final int LAYOUT_FRAGMENTSETLOGININFO = 99;
  /**
   * This is the last id of the second group: (100 - 1) / 50 = 1. Its case therefore closes
   * internalGetViewDataBinding1. An id of exactly 100 does not fall into group 2, because the
   * subtraction of one comes before the division.
   */
  private static final int LAYOUT_FRAGMENTTIMER = 100;
  /**
   * This is the first id of the third group: (101 - 1) / 50 = 2, so its case opens
   * internalGetViewDataBinding2.
   */
  private static final int LAYOUT_FRAGMENTTOOL = 101;
  private static final int LAYOUT_FRAGMENTUNLOGIN = 102;
  private static final int LAYOUT_FRAGMENTUPLOADDOCUMENTLAYOUT = 103;
  private static final int LAYOUT_FRAGMENTUPLOADIMGLAYOUT = 104;
  private static final int LAYOUT_FRAGMENTUPLOADMUSICLAYOUT = 105;
  private static final int LAYOUT_FRAGMENTUPLOADVIDEOLAYOUT = 106;
  private static final int LAYOUT_FRAGMENTUPLOADZIPLAYOUT = 107;
  private static final int LAYOUT_FRAGMENTWXGETREGISTERVERCODE = 108;
  private static final int LAYOUT_ITEMBOTTOMTOOLBAR = 109;
  private static final int LAYOUT_ITEMCAPSULELIST = 110;
  private static final int LAYOUT_ITEMCLASSLIST = 111;
  private static final int LAYOUT_ITEMCLOUDCOURSEWARE = 112;
  private static final int LAYOUT_ITEMCOURSEWARE = 113;
  private static final int LAYOUT_ITEMCOURSEWARELIST = 114;
  private static final int LAYOUT_ITEMDEVICE = 115;
  private static final int LAYOUT_ITEMDOWNLOADLIST = 116;
  private static final int LAYOUT_ITEMERRORTYPE = 117;
  private static final int LAYOUT_ITEMFEEDBACK = 118;
  private static final int LAYOUT_ITEMFILTERNODE = 119;
  private static final int LAYOUT_ITEMFOLDERLIST = 120;
  private static final int LAYOUT_ITEMFOLDERPATHLIST = 121;
  private static final int LAYOUT_ITEMGRADEL = 122;
  private static final int LAYOUT_ITEMINSTRUCTIONFIRST = 123;
  private static final int LAYOUT_ITEMINSTRUCTIONSECOND = 124;
  private static final int LAYOUT_ITEMNAVIGATION = 125;
  private static final int LAYOUT_ITEMNOTICESFOLLOWLIST = 126;
  private static final int LAYOUT_ITEMNOTICESSYSTEMLIST = 127;
  private static final int LAYOUT_ITEMPPTPREVIEW = 128;
  private static final int LAYOUT_ITEMQUESTIONTITLE = 129;
  private static final int LAYOUT_ITEMSEARCHLIST = 130;
  private static final int LAYOUT_ITEMSHAREPERIODLIST = 131;
  private static final int LAYOUT_ITEMSUBJECT = 132;
  private static final int LAYOUT_ITEMTOOL = 133;
  private static final int LAYOUT_ITEMTOOLLANDSCAPE = 134;
  private static final int LAYOUT_ITEMTOUCHMENU = 135;
  private static final int LAYOUT_NOTICELISTEMPTY = 136;
  private static final int LAYOUT_POPUPCLOUNDTOOLS = 137;
  private static final int LAYOUT_POPUPCLOUNDTYPE = 138;
  private static final int LAYOUT_POPUPPENCOLOR = 139;
  private static final int LAYOUT_POPUPPENCOLORS = 140;
  private static final int LAYOUT_POPUPTOUCHMENU = 141;
  private static final int LAYOUT_PUBLICSHARELISTEMPTY = 142;
  private static final int LAYOUT_RANDOMITEM = 143;
  private static final int LAYOUT_RECYCLEBINLISTEMPTY = 144;
  private static final int LAYOUT_SEARCHLISTEMPTY = 145;
  private static final int LAYOUT_TOPBAR = 146;
  private static final int LAYOUT_VIEWAUDIO = 147;
  private static final int LAYOUT_VIEWCHEMICALEQUATION = 148;
  private static final int LAYOUT_VIEWSVG = 149;
  /**
   * This is the highest internal id, and it matches the 150 capacities given to both layout
   * tables. A new layout numbered 151 would compute (151 - 1) / 50 = 3. No case in getDataBinder
   * handles 3, so it would fall through and return null, even with a tag that is correct.
   */
  private static final int LAYOUT_VIEWVIDEO = 150;

  /**
   * Despite its name, the keys are R.layout resource ids, not view ids; the values are the
   * internal LAYOUT_ numbers. SparseIntArray keeps its keys sorted and finds one by binary search,
   * so a lookup among 150 keys takes about eight comparisons. The capacity of 150 equals the
   * number of puts below, so the arrays do not need to grow while the table is filled. A key that
   * is missing reads back as 0.
   */
  private static final SparseIntArray viewIdToLayoutIdMap = new SparseIntArray(150);

  static {
    // The static block runs once, when the class is initialized. It must come after the field
    // declaration above it, because Java rejects this kind of forward use of a static field in an
    // initializer. Each put pairs a resource id with the internal number whose case, in one of the
    // switch methods, builds the binding for that layout.
    viewIdToLayoutIdMap.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    viewIdToLayoutIdMap.put(R.layout.activity_aiassistant, LAYOUT_ACTIVITYAIASSISTANT);
    viewIdToLayoutIdMap.put(R.layout.activity_base, LAYOUT_ACTIVITYBASE);
    viewIdToLayoutIdMap.put(R.layout.activity_camera, LAYOUT_ACTIVITYCAMERA);
    viewIdToLayoutIdMap.put(R.layout.activity_capsule, LAYOUT_ACTIVITYCAPSULE);
    viewIdToLayoutIdMap.put(R.layout.activity_class_list, LAYOUT_ACTIVITYCLASSLIST);
    viewIdToLayoutIdMap.put(R.layout.activity_cloud_landscape, LAYOUT_ACTIVITYCLOUDLANDSCAPE);
    viewIdToLayoutIdMap.put(R.layout.activity_cloud_portriait, LAYOUT_ACTIVITYCLOUDPORTRIAIT);
    viewIdToLayoutIdMap.put(R.layout.activity_dice, LAYOUT_ACTIVITYDICE);
    viewIdToLayoutIdMap.put(R.layout.activity_dismiss_class, LAYOUT_ACTIVITYDISMISSCLASS);
    viewIdToLayoutIdMap.put(R.layout.activity_downloadlist, LAYOUT_ACTIVITYDOWNLOADLIST);
    viewIdToLayoutIdMap.put(R.layout.activity_editinformation, LAYOUT_ACTIVITYEDITINFORMATION);
    viewIdToLayoutIdMap.put(R.layout.activity_editname, LAYOUT_ACTIVITYEDITNAME);
    viewIdToLayoutIdMap.put(R.layout.activity_error_correction, LAYOUT_ACTIVITYERRORCORRECTION);
    viewIdToLayoutIdMap.put(R.layout.activity_feed_back, LAYOUT_ACTIVITYFEEDBACK);
    viewIdToLayoutIdMap.put(R.layout.activity_filefloder, LAYOUT_ACTIVITYFILEFLODER);
    viewIdToLayoutIdMap.put(R.layout.activity_filter, LAYOUT_ACTIVITYFILTER);
    viewIdToLayoutIdMap.put(R.layout.activity_find, LAYOUT_ACTIVITYFIND);
    viewIdToLayoutIdMap.put(R.layout.activity_forgetpassword, LAYOUT_ACTIVITYFORGETPASSWORD);
    viewIdToLayoutIdMap.put(R.layout.activity_livecomment, LAYOUT_ACTIVITYLIVECOMMENT);
    viewIdToLayoutIdMap.put(R.layout.activity_loading, LAYOUT_ACTIVITYLOADING);
    viewIdToLayoutIdMap.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    viewIdToLayoutIdMap.put(R.layout.activity_main_menu, LAYOUT_ACTIVITYMAINMENU);
    viewIdToLayoutIdMap.put(R.layout.activity_notice, LAYOUT_ACTIVITYNOTICE);
    viewIdToLayoutIdMap.put(R.layout.activity_notice_follow, LAYOUT_ACTIVITYNOTICEFOLLOW);
    viewIdToLayoutIdMap.put(R.layout.activity_noticesystem, LAYOUT_ACTIVITYNOTICESYSTEM);
    viewIdToLayoutIdMap.put(R.layout.activity_pc_screen_share, LAYOUT_ACTIVITYPCSCREENSHARE);
    viewIdToLayoutIdMap.put(R.layout.activity_phone_login, LAYOUT_ACTIVITYPHONELOGIN);
    viewIdToLayoutIdMap.put(R.layout.activity_phone_screen_share, LAYOUT_ACTIVITYPHONESCREENSHARE);
    viewIdToLayoutIdMap.put(R.layout.activity_play, LAYOUT_ACTIVITYPLAY);
    viewIdToLayoutIdMap.put(R.layout.activity_poll, LAYOUT_ACTIVITYPOLL);
    viewIdToLayoutIdMap.put(R.layout.activity_poll_choice, LAYOUT_ACTIVITYPOLLCHOICE);
    viewIdToLayoutIdMap.put(R.layout.activity_poll_score, LAYOUT_ACTIVITYPOLLSCORE);
    viewIdToLayoutIdMap.put(R.layout.activity_poll_stop, LAYOUT_ACTIVITYPOLLSTOP);
    viewIdToLayoutIdMap.put(R.layout.activity_ppt_preview, LAYOUT_ACTIVITYPPTPREVIEW);
    viewIdToLayoutIdMap.put(R.layout.activity_preview, LAYOUT_ACTIVITYPREVIEW);
    viewIdToLayoutIdMap.put(R.layout.activity_qrcodeshare, LAYOUT_ACTIVITYQRCODESHARE);
    viewIdToLayoutIdMap.put(R.layout.activity_question, LAYOUT_ACTIVITYQUESTION);
    viewIdToLayoutIdMap.put(R.layout.activity_random, LAYOUT_ACTIVITYRANDOM);
    viewIdToLayoutIdMap.put(R.layout.activity_recyclebin, LAYOUT_ACTIVITYRECYCLEBIN);
    viewIdToLayoutIdMap.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    viewIdToLayoutIdMap.put(R.layout.activity_response, LAYOUT_ACTIVITYRESPONSE);
    viewIdToLayoutIdMap.put(R.layout.activity_scan, LAYOUT_ACTIVITYSCAN);
    viewIdToLayoutIdMap.put(R.layout.activity_screen_share_new, LAYOUT_ACTIVITYSCREENSHARENEW);
    viewIdToLayoutIdMap.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    viewIdToLayoutIdMap.put(R.layout.activity_spotlight, LAYOUT_ACTIVITYSPOTLIGHT);
    viewIdToLayoutIdMap.put(R.layout.activity_teach_landscape, LAYOUT_ACTIVITYTEACHLANDSCAPE);
    viewIdToLayoutIdMap.put(R.layout.activity_teach_portrait, LAYOUT_ACTIVITYTEACHPORTRAIT);
    viewIdToLayoutIdMap.put(R.layout.activity_test_question, LAYOUT_ACTIVITYTESTQUESTION);
    viewIdToLayoutIdMap.put(R.layout.activity_timer, LAYOUT_ACTIVITYTIMER);
    viewIdToLayoutIdMap.put(R.layout.activity_touch_pad, LAYOUT_ACTIVITYTOUCHPAD);
    viewIdToLayoutIdMap.put(R.layout.activity_upload_file_new, LAYOUT_ACTIVITYUPLOADFILENEW);
    viewIdToLayoutIdMap.put(R.layout.activity_upload_list, LAYOUT_ACTIVITYUPLOADLIST);
    viewIdToLayoutIdMap.put(R.layout.activity_upload_pic_operate, LAYOUT_ACTIVITYUPLOADPICOPERATE);
    viewIdToLayoutIdMap.put(R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    viewIdToLayoutIdMap.put(R.layout.activity_wxentry, LAYOUT_ACTIVITYWXENTRY);
    viewIdToLayoutIdMap.put(R.layout.activity_wxregister, LAYOUT_ACTIVITYWXREGISTER);
    // Non-activity layouts such as list items, dialogs, fragments and popups go into the same flat
    // table. No lookup separates them by category; only the internal number decides which switch
    // method handles them. If a put here repeated an existing key, it would silently replace the
    // earlier value in the SparseIntArray.
    viewIdToLayoutIdMap.put(R.layout.aiassistant_item, LAYOUT_AIASSISTANTITEM);
    viewIdToLayoutIdMap.put(R.layout.capsule_list_empty, LAYOUT_CAPSULELISTEMPTY);
    viewIdToLayoutIdMap.put(R.layout.collect_list_empty, LAYOUT_COLLECTLISTEMPTY);
    viewIdToLayoutIdMap.put(R.layout.courseware_list_empty, LAYOUT_COURSEWARELISTEMPTY);
    viewIdToLayoutIdMap.put(R.layout.courseware_no_network, LAYOUT_COURSEWARENONETWORK);
    viewIdToLayoutIdMap.put(R.layout.dialog_capsuleopen, LAYOUT_DIALOGCAPSULEOPEN);
    viewIdToLayoutIdMap.put(R.layout.dialog_capsuleuploadprogress, LAYOUT_DIALOGCAPSULEUPLOADPROGRESS);
    viewIdToLayoutIdMap.put(R.layout.dialog_coursewarecollect, LAYOUT_DIALOGCOURSEWARECOLLECT);
    viewIdToLayoutIdMap.put(R.layout.dialog_coursewarefoldershare, LAYOUT_DIALOGCOURSEWAREFOLDERSHARE);
    viewIdToLayoutIdMap.put(R.layout.dialog_coursewarefollow, LAYOUT_DIALOGCOURSEWAREFOLLOW);
    viewIdToLayoutIdMap.put(R.layout.dialog_coursewareoperation, LAYOUT_DIALOGCOURSEWAREOPERATION);
    viewIdToLayoutIdMap.put(R.layout.dialog_coursewareshare, LAYOUT_DIALOGCOURSEWARESHARE);
    viewIdToLayoutIdMap.put(R.layout.dialog_download_collect, LAYOUT_DIALOGDOWNLOADCOLLECT);
    viewIdToLayoutIdMap.put(R.layout.dialog_getclassinfo_draw, LAYOUT_DIALOGGETCLASSINFODRAW);
    viewIdToLayoutIdMap.put(R.layout.dialog_instruction, LAYOUT_DIALOGINSTRUCTION);
    viewIdToLayoutIdMap.put(R.layout.dialog_login, LAYOUT_DIALOGLOGIN);
    viewIdToLayoutIdMap.put(R.layout.dialog_newfolder, LAYOUT_DIALOGNEWFOLDER);
    viewIdToLayoutIdMap.put(R.layout.dialog_no_devices, LAYOUT_DIALOGNODEVICES);
    viewIdToLayoutIdMap.put(R.layout.dialog_reconnect, LAYOUT_DIALOGRECONNECT);
    viewIdToLayoutIdMap.put(R.layout.dialog_recyclebin, LAYOUT_DIALOGRECYCLEBIN);
    viewIdToLayoutIdMap.put(R.layout.dialog_renamecourseware, LAYOUT_DIALOGRENAMECOURSEWARE);
    viewIdToLayoutIdMap.put(R.layout.dialog_save_course_ware, LAYOUT_DIALOGSAVECOURSEWARE);
    viewIdToLayoutIdMap.put(R.layout.dialog_selectcloundtype, LAYOUT_DIALOGSELECTCLOUNDTYPE);
    viewIdToLayoutIdMap.put(R.layout.dialog_send_text, LAYOUT_DIALOGSENDTEXT);
    viewIdToLayoutIdMap.put(R.layout.dialog_share, LAYOUT_DIALOGSHARE);
    viewIdToLayoutIdMap.put(R.layout.dialog_sync, LAYOUT_DIALOGSYNC);
    viewIdToLayoutIdMap.put(R.layout.dialog_tips, LAYOUT_DIALOGTIPS);
    viewIdToLayoutIdMap.put(R.layout.dialog_wait, LAYOUT_DIALOGWAIT);
    viewIdToLayoutIdMap.put(R.layout.download_list_empty, LAYOUT_DOWNLOADLISTEMPTY);
    viewIdToLayoutIdMap.put(R.layout.folder_list_empty, LAYOUT_FOLDERLISTEMPTY);
    viewIdToLayoutIdMap.put(R.layout.follow_list_empty, LAYOUT_FOLLOWLISTEMPTY);
    viewIdToLayoutIdMap.put(R.layout.fragment_cloud, LAYOUT_FRAGMENTCLOUD);
    viewIdToLayoutIdMap.put(R.layout.fragment_countdown, LAYOUT_FRAGMENTCOUNTDOWN);
    viewIdToLayoutIdMap.put(R.layout.fragment_course_ware, LAYOUT_FRAGMENTCOURSEWARE);
    viewIdToLayoutIdMap.put(R.layout.fragment_find, LAYOUT_FRAGMENTFIND);
    viewIdToLayoutIdMap.put(R.layout.fragment_getregistervercode, LAYOUT_FRAGMENTGETREGISTERVERCODE);
    viewIdToLayoutIdMap.put(R.layout.fragment_getvercode, LAYOUT_FRAGMENTGETVERCODE);
    viewIdToLayoutIdMap.put(R.layout.fragment_my, LAYOUT_FRAGMENTMY);
    viewIdToLayoutIdMap.put(R.layout.fragment_platform, LAYOUT_FRAGMENTPLATFORM);
    viewIdToLayoutIdMap.put(R.layout.fragment_resetpassword, LAYOUT_FRAGMENTRESETPASSWORD);
    viewIdToLayoutIdMap.put(R.layout.fragment_setclassinfo, LAYOUT_FRAGMENTSETCLASSINFO);
    viewIdToLayoutIdMap.put(R.layout.fragment_setlogininfo, LAYOUT_FRAGMENTSETLOGININFO);
    viewIdToLayoutIdMap.put(R.layout.fragment_timer, LAYOUT_FRAGMENTTIMER);
    viewIdToLayoutIdMap.put(R.layout.fragment_tool, LAYOUT_FRAGMENTTOOL);
    viewIdToLayoutIdMap.put(R.layout.fragment_unlogin, LAYOUT_FRAGMENTUNLOGIN);
    viewIdToLayoutIdMap.put(R.layout.fragment_upload_document_layout, LAYOUT_FRAGMENTUPLOADDOCUMENTLAYOUT);
    viewIdToLayoutIdMap.put(R.layout.fragment_upload_img_layout, LAYOUT_FRAGMENTUPLOADIMGLAYOUT);
    viewIdToLayoutIdMap.put(R.layout.fragment_upload_music_layout, LAYOUT_FRAGMENTUPLOADMUSICLAYOUT);
    viewIdToLayoutIdMap.put(R.layout.fragment_upload_video_layout, LAYOUT_FRAGMENTUPLOADVIDEOLAYOUT);
    viewIdToLayoutIdMap.put(R.layout.fragment_upload_zip_layout, LAYOUT_FRAGMENTUPLOADZIPLAYOUT);
    viewIdToLayoutIdMap.put(R.layout.fragment_wxgetregistervercode, LAYOUT_FRAGMENTWXGETREGISTERVERCODE);
    viewIdToLayoutIdMap.put(R.layout.item_bottom_toolbar, LAYOUT_ITEMBOTTOMTOOLBAR);
    viewIdToLayoutIdMap.put(R.layout.item_capsule_list, LAYOUT_ITEMCAPSULELIST);
    viewIdToLayoutIdMap.put(R.layout.item_class_list, LAYOUT_ITEMCLASSLIST);
    viewIdToLayoutIdMap.put(R.layout.item_cloud_courseware, LAYOUT_ITEMCLOUDCOURSEWARE);
    viewIdToLayoutIdMap.put(R.layout.item_courseware, LAYOUT_ITEMCOURSEWARE);
    viewIdToLayoutIdMap.put(R.layout.item_courseware_list, LAYOUT_ITEMCOURSEWARELIST);
    viewIdToLayoutIdMap.put(R.layout.item_device, LAYOUT_ITEMDEVICE);
    viewIdToLayoutIdMap.put(R.layout.item_download_list, LAYOUT_ITEMDOWNLOADLIST);
    viewIdToLayoutIdMap.put(R.layout.item_error_type, LAYOUT_ITEMERRORTYPE);
    viewIdToLayoutIdMap.put(R.layout.item_feed_back, LAYOUT_ITEMFEEDBACK);
    viewIdToLayoutIdMap.put(R.layout.item_filter_node, LAYOUT_ITEMFILTERNODE);
    viewIdToLayoutIdMap.put(R.layout.item_folder_list, LAYOUT_ITEMFOLDERLIST);
    viewIdToLayoutIdMap.put(R.layout.item_folder_path_list, LAYOUT_ITEMFOLDERPATHLIST);
    viewIdToLayoutIdMap.put(R.layout.item_gradel, LAYOUT_ITEMGRADEL);
    viewIdToLayoutIdMap.put(R.layout.item_instruction_first, LAYOUT_ITEMINSTRUCTIONFIRST);
    viewIdToLayoutIdMap.put(R.layout.item_instruction_second, LAYOUT_ITEMINSTRUCTIONSECOND);
    viewIdToLayoutIdMap.put(R.layout.item_navigation, LAYOUT_ITEMNAVIGATION);
    viewIdToLayoutIdMap.put(R.layout.item_noticesfollow_list, LAYOUT_ITEMNOTICESFOLLOWLIST);
    viewIdToLayoutIdMap.put(R.layout.item_noticessystem_list, LAYOUT_ITEMNOTICESSYSTEMLIST);
    viewIdToLayoutIdMap.put(R.layout.item_ppt_preview, LAYOUT_ITEMPPTPREVIEW);
    viewIdToLayoutIdMap.put(R.layout.item_question_title, LAYOUT_ITEMQUESTIONTITLE);
    viewIdToLayoutIdMap.put(R.layout.item_search_list, LAYOUT_ITEMSEARCHLIST);
    viewIdToLayoutIdMap.put(R.layout.item_shareperiod_list, LAYOUT_ITEMSHAREPERIODLIST);
    viewIdToLayoutIdMap.put(R.layout.item_subject, LAYOUT_ITEMSUBJECT);
    viewIdToLayoutIdMap.put(R.layout.item_tool, LAYOUT_ITEMTOOL);
    viewIdToLayoutIdMap.put(R.layout.item_tool_landscape, LAYOUT_ITEMTOOLLANDSCAPE);
    viewIdToLayoutIdMap.put(R.layout.item_touch_menu, LAYOUT_ITEMTOUCHMENU);
    viewIdToLayoutIdMap.put(R.layout.notice_list_empty, LAYOUT_NOTICELISTEMPTY);
    viewIdToLayoutIdMap.put(R.layout.popup_cloundtools, LAYOUT_POPUPCLOUNDTOOLS);
    viewIdToLayoutIdMap.put(R.layout.popup_cloundtype, LAYOUT_POPUPCLOUNDTYPE);
    viewIdToLayoutIdMap.put(R.layout.popup_pen_color, LAYOUT_POPUPPENCOLOR);
    viewIdToLayoutIdMap.put(R.layout.popup_pen_colors, LAYOUT_POPUPPENCOLORS);
    viewIdToLayoutIdMap.put(R.layout.popup_touch_menu, LAYOUT_POPUPTOUCHMENU);
    viewIdToLayoutIdMap.put(R.layout.publicshare_list_empty, LAYOUT_PUBLICSHARELISTEMPTY);
    viewIdToLayoutIdMap.put(R.layout.random_item, LAYOUT_RANDOMITEM);
    viewIdToLayoutIdMap.put(R.layout.recyclebin_list_empty, LAYOUT_RECYCLEBINLISTEMPTY);
    viewIdToLayoutIdMap.put(R.layout.search_list_empty, LAYOUT_SEARCHLISTEMPTY);
    viewIdToLayoutIdMap.put(R.layout.topbar, LAYOUT_TOPBAR);
    viewIdToLayoutIdMap.put(R.layout.view_audio, LAYOUT_VIEWAUDIO);
    viewIdToLayoutIdMap.put(R.layout.view_chemical_equation, LAYOUT_VIEWCHEMICALEQUATION);
    viewIdToLayoutIdMap.put(R.layout.view_svg, LAYOUT_VIEWSVG);
    // This is the last of the 150 puts. A layout that has a constant and a switch case but no put
    // here is never reached: the lookup in getDataBinder returns 0 for it, and the call returns
    // null without reading any tag.
    viewIdToLayoutIdMap.put(R.layout.view_video, LAYOUT_VIEWVIDEO);
  }

  /**
   * Builds the binding for internal ids 1 through 50. It takes the internal id, not the resource
   * id, together with a tag that getDataBinder has already checked is non-null. For a matching
   * case, it returns a new binding object only if the tag equals that layout's exact tag string;
   * otherwise it throws. Ids outside this range match no case and reach the final return null. The
   * component and view are passed to the binding constructor without being changed.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // The case labels are the LAYOUT_ constants themselves. Changing one constant's value changes
    // which of the three methods must hold its case, because getDataBinder picks the method from
    // the number alone.
    switch(internalId) {
      case  LAYOUT_ACTIVITYABOUT: {
        // The literal sits on the left of equals, so the call works for any tag object. A tag that
        // is not a String, or any other string, returns false, and the code then throws. For
        // example, a view tagged "layout/activity_base_0" but passed with the resource id of
        // activity_about ends up at the exception below, not at a binding of the wrong type.
        if ("layout/activity_about_0".equals(tag)) {
          // A new binding object is built on every call, and nothing here caches it. Binding the
          // same view twice through this method therefore gives two separate objects. Whatever the
          // binding constructor does with the component and view happens only after the tag check
          // has passed.
          return new ActivityAboutBindingImpl(component, view);
        }
        // The message puts the tag that was actually received next to the layout name. A mismatch
        // between the layout resource and the view's tag shows up in the exception text, not as a
        // ClassCastException later. A non-String tag is added to the message through its toString.
        throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAIASSISTANT: {
        if ("layout/activity_aiassistant_0".equals(tag)) {
          return new ActivityAiassistantBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_aiassistant is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBASE: {
        if ("layout/activity_base_0".equals(tag)) {
          return new ActivityBaseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_base is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCAMERA: {
        if ("layout/activity_camera_0".equals(tag)) {
          return new ActivityCameraBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_camera is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCAPSULE: {
        if ("layout/activity_capsule_0".equals(tag)) {
          return new ActivityCapsuleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_capsule is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCLASSLIST: {
        if ("layout/activity_class_list_0".equals(tag)) {
          return new ActivityClassListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_class_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCLOUDLANDSCAPE: {
        if ("layout/activity_cloud_landscape_0".equals(tag)) {
          return new ActivityCloudLandscapeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_cloud_landscape is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCLOUDPORTRIAIT: {
        // The literal keeps the resource's spelling "portriait". A tag spelled "portrait" would
        // fail this comparison and throw, even though the layout id maps here.
        if ("layout/activity_cloud_portriait_0".equals(tag)) {
          return new ActivityCloudPortriaitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_cloud_portriait is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDICE: {
        if ("layout/activity_dice_0".equals(tag)) {
          return new ActivityDiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dice is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDISMISSCLASS: {
        if ("layout/activity_dismiss_class_0".equals(tag)) {
          return new ActivityDismissClassBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dismiss_class is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDOWNLOADLIST: {
        if ("layout/activity_downloadlist_0".equals(tag)) {
          return new ActivityDownloadlistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_downloadlist is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITINFORMATION: {
        if ("layout/activity_editinformation_0".equals(tag)) {
          return new ActivityEditinformationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_editinformation is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITNAME: {
        if ("layout/activity_editname_0".equals(tag)) {
          return new ActivityEditnameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_editname is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYERRORCORRECTION: {
        if ("layout/activity_error_correction_0".equals(tag)) {
          return new ActivityErrorCorrectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_error_correction is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFEEDBACK: {
        if ("layout/activity_feed_back_0".equals(tag)) {
          return new ActivityFeedBackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_feed_back is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFILEFLODER: {
        if ("layout/activity_filefloder_0".equals(tag)) {
          return new ActivityFilefloderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_filefloder is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFILTER: {
        if ("layout/activity_filter_0".equals(tag)) {
          return new ActivityFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFIND: {
        if ("layout/activity_find_0".equals(tag)) {
          return new ActivityFindBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_find is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFORGETPASSWORD: {
        if ("layout/activity_forgetpassword_0".equals(tag)) {
          return new ActivityForgetpasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_forgetpassword is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLIVECOMMENT: {
        if ("layout/activity_livecomment_0".equals(tag)) {
          return new ActivityLivecommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_livecomment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOADING: {
        if ("layout/activity_loading_0".equals(tag)) {
          return new ActivityLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAIN: {
        // As in every other case, the match is on the whole string, not a prefix or a pattern. For
        // instance, "layout/activity_main_menu_0" does not satisfy the activity_main case, even
        // though it begins with the same characters. It is handled by the activity_main_menu case
        // instead, which has its own id.
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAINMENU: {
        if ("layout/activity_main_menu_0".equals(tag)) {
          return new ActivityMainMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNOTICE: {
        if ("layout/activity_notice_0".equals(tag)) {
          return new ActivityNoticeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_notice is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNOTICEFOLLOW: {
        if ("layout/activity_notice_follow_0".equals(tag)) {
          return new ActivityNoticeFollowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_notice_follow is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNOTICESYSTEM: {
        if ("layout/activity_noticesystem_0".equals(tag)) {
          return new ActivityNoticesystemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_noticesystem is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPCSCREENSHARE: {
        if ("layout/activity_pc_screen_share_0".equals(tag)) {
          return new ActivityPcScreenShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pc_screen_share is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPHONELOGIN: {
        if ("layout/activity_phone_login_0".equals(tag)) {
          return new ActivityPhoneLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_phone_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPHONESCREENSHARE: {
        if ("layout/activity_phone_screen_share_0".equals(tag)) {
          return new ActivityPhoneScreenShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_phone_screen_share is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPLAY: {
        if ("layout/activity_play_0".equals(tag)) {
          return new ActivityPlayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_play is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPOLL: {
        if ("layout/activity_poll_0".equals(tag)) {
          return new ActivityPollBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_poll is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPOLLCHOICE: {
        if ("layout/activity_poll_choice_0".equals(tag)) {
          return new ActivityPollChoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_poll_choice is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPOLLSCORE: {
        if ("layout/activity_poll_score_0".equals(tag)) {
          return new ActivityPollScoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_poll_score is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPOLLSTOP: {
        if ("layout/activity_poll_stop_0".equals(tag)) {
          return new ActivityPollStopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_poll_stop is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPPTPREVIEW: {
        if ("layout/activity_ppt_preview_0".equals(tag)) {
          return new ActivityPptPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ppt_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPREVIEW: {
        if ("layout/activity_preview_0".equals(tag)) {
          return new ActivityPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYQRCODESHARE: {
        if ("layout/activity_qrcodeshare_0".equals(tag)) {
          return new ActivityQrcodeshareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_qrcodeshare is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYQUESTION: {
        if ("layout/activity_question_0".equals(tag)) {
          return new ActivityQuestionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_question is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRANDOM: {
        if ("layout/activity_random_0".equals(tag)) {
          return new ActivityRandomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_random is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRECYCLEBIN: {
        if ("layout/activity_recyclebin_0".equals(tag)) {
          return new ActivityRecyclebinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_recyclebin is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREGISTER: {
        if ("layout/activity_register_0".equals(tag)) {
          return new ActivityRegisterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRESPONSE: {
        if ("layout/activity_response_0".equals(tag)) {
          return new ActivityResponseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_response is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSCAN: {
        if ("layout/activity_scan_0".equals(tag)) {
          return new ActivityScanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_scan is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSCREENSHARENEW: {
        if ("layout/activity_screen_share_new_0".equals(tag)) {
          return new ActivityScreenShareNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_screen_share_new is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCH: {
        if ("layout/activity_search_0".equals(tag)) {
          return new ActivitySearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPOTLIGHT: {
        if ("layout/activity_spotlight_0".equals(tag)) {
          return new ActivitySpotlightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_spotlight is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTEACHLANDSCAPE: {
        if ("layout/activity_teach_landscape_0".equals(tag)) {
          return new ActivityTeachLandscapeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_teach_landscape is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTEACHPORTRAIT: {
        if ("layout/activity_teach_portrait_0".equals(tag)) {
          return new ActivityTeachPortraitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_teach_portrait is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTESTQUESTION: {
        if ("layout/activity_test_question_0".equals(tag)) {
          return new ActivityTestQuestionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_test_question is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTIMER: {
        if ("layout/activity_timer_0".equals(tag)) {
          // This is the last case in the first group, holding internal id 50. Its tag string
          // follows the same "layout/" plus resource name plus "_0" shape as every other case in
          // the file.
          return new ActivityTimerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_timer is invalid. Received: " + tag);
      }
    }
    // Reached only for an internal id outside 1 to 50. getDataBinder never sends such an id here,
    // because its bucket arithmetic picks this method only for those ids. In practice, null from
    // this line would mean the constants and the grouping have drifted apart.
    return null;
  }

  /**
   * Handles internal ids 51 through 100, in exactly the same way as the first group. Every case
   * returns a fresh binding object when the tag matches and throws IllegalArgumentException when
   * it does not. Any id without a case here falls through to null.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_ACTIVITYTOUCHPAD: {
        // This is the opening case of the second group, for internal id 51. The exact tag string
        // is the only test; the view itself is passed on unexamined.
        if ("layout/activity_touch_pad_0".equals(tag)) {
          return new ActivityTouchPadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_touch_pad is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUPLOADFILENEW: {
        if ("layout/activity_upload_file_new_0".equals(tag)) {
          return new ActivityUploadFileNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_upload_file_new is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUPLOADLIST: {
        if ("layout/activity_upload_list_0".equals(tag)) {
          return new ActivityUploadListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_upload_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUPLOADPICOPERATE: {
        if ("layout/activity_upload_pic_operate_0".equals(tag)) {
          return new ActivityUploadPicOperateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_upload_pic_operate is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEBVIEW: {
        if ("layout/activity_web_view_0".equals(tag)) {
          return new ActivityWebViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWXENTRY: {
        if ("layout/activity_wxentry_0".equals(tag)) {
          return new ActivityWxentryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wxentry is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWXREGISTER: {
        if ("layout/activity_wxregister_0".equals(tag)) {
          return new ActivityWxregisterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wxregister is invalid. Received: " + tag);
      }
      case  LAYOUT_AIASSISTANTITEM: {
        // Layouts without an activity_ prefix still use a tag that begins with "layout/". The rest
        // of the string is the bare resource name followed by "_0", and the comparison is on the
        // whole string.
        if ("layout/aiassistant_item_0".equals(tag)) {
          return new AiassistantItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for aiassistant_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CAPSULELISTEMPTY: {
        if ("layout/capsule_list_empty_0".equals(tag)) {
          return new CapsuleListEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for capsule_list_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_COLLECTLISTEMPTY: {
        if ("layout/collect_list_empty_0".equals(tag)) {
          return new CollectListEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for collect_list_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_COURSEWARELISTEMPTY: {
        if ("layout/courseware_list_empty_0".equals(tag)) {
          return new CoursewareListEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for courseware_list_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_COURSEWARENONETWORK: {
        if ("layout/courseware_no_network_0".equals(tag)) {
          // The binding class name is the resource name with its underscores removed and each word
          // capitalized: courseware_no_network corresponds to CoursewareNoNetworkBindingImpl.
          // Renaming the resource means renaming this class, this literal, the constant and both
          // table entries together.
          return new CoursewareNoNetworkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for courseware_no_network is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCAPSULEOPEN: {
        if ("layout/dialog_capsuleopen_0".equals(tag)) {
          return new DialogCapsuleopenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_capsuleopen is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCAPSULEUPLOADPROGRESS: {
        if ("layout/dialog_capsuleuploadprogress_0".equals(tag)) {
          return new DialogCapsuleuploadprogressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_capsuleuploadprogress is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCOURSEWARECOLLECT: {
        if ("layout/dialog_coursewarecollect_0".equals(tag)) {
          return new DialogCoursewarecollectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_coursewarecollect is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCOURSEWAREFOLDERSHARE: {
        if ("layout/dialog_coursewarefoldershare_0".equals(tag)) {
          return new DialogCoursewarefoldershareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_coursewarefoldershare is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCOURSEWAREFOLLOW: {
        if ("layout/dialog_coursewarefollow_0".equals(tag)) {
          return new DialogCoursewarefollowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_coursewarefollow is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCOURSEWAREOPERATION: {
        if ("layout/dialog_coursewareoperation_0".equals(tag)) {
          return new DialogCoursewareoperationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_coursewareoperation is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCOURSEWARESHARE: {
        if ("layout/dialog_coursewareshare_0".equals(tag)) {
          return new DialogCoursewareshareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_coursewareshare is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDOWNLOADCOLLECT: {
        if ("layout/dialog_download_collect_0".equals(tag)) {
          return new DialogDownloadCollectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_download_collect is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGGETCLASSINFODRAW: {
        if ("layout/dialog_getclassinfo_draw_0".equals(tag)) {
          return new DialogGetclassinfoDrawBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_getclassinfo_draw is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGINSTRUCTION: {
        if ("layout/dialog_instruction_0".equals(tag)) {
          return new DialogInstructionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_instruction is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLOGIN: {
        if ("layout/dialog_login_0".equals(tag)) {
          return new DialogLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_login is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGNEWFOLDER: {
        if ("layout/dialog_newfolder_0".equals(tag)) {
          return new DialogNewfolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_newfolder is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGNODEVICES: {
        if ("layout/dialog_no_devices_0".equals(tag)) {
          return new DialogNoDevicesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_no_devices is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGRECONNECT: {
        if ("layout/dialog_reconnect_0".equals(tag)) {
          return new DialogReconnectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_reconnect is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGRECYCLEBIN: {
        if ("layout/dialog_recyclebin_0".equals(tag)) {
          return new DialogRecyclebinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_recyclebin is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGRENAMECOURSEWARE: {
        if ("layout/dialog_renamecourseware_0".equals(tag)) {
          return new DialogRenamecoursewareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_renamecourseware is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSAVECOURSEWARE: {
        if ("layout/dialog_save_course_ware_0".equals(tag)) {
          return new DialogSaveCourseWareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_save_course_ware is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSELECTCLOUNDTYPE: {
        if ("layout/dialog_selectcloundtype_0".equals(tag)) {
          return new DialogSelectcloundtypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_selectcloundtype is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSENDTEXT: {
        if ("layout/dialog_send_text_0".equals(tag)) {
          return new DialogSendTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_send_text is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSHARE: {
        if ("layout/dialog_share_0".equals(tag)) {
          return new DialogShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_share is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSYNC: {
        if ("layout/dialog_sync_0".equals(tag)) {
          return new DialogSyncBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sync is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGTIPS: {
        if ("layout/dialog_tips_0".equals(tag)) {
          return new DialogTipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_tips is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGWAIT: {
        if ("layout/dialog_wait_0".equals(tag)) {
          return new DialogWaitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_wait is invalid. Received: " + tag);
      }
      case  LAYOUT_DOWNLOADLISTEMPTY: {
        if ("layout/download_list_empty_0".equals(tag)) {
          return new DownloadListEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for download_list_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_FOLDERLISTEMPTY: {
        if ("layout/folder_list_empty_0".equals(tag)) {
          return new FolderListEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for folder_list_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_FOLLOWLISTEMPTY: {
        if ("layout/follow_list_empty_0".equals(tag)) {
          return new FollowListEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for follow_list_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCLOUD: {
        if ("layout/fragment_cloud_0".equals(tag)) {
          return new FragmentCloudBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cloud is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOUNTDOWN: {
        if ("layout/fragment_countdown_0".equals(tag)) {
          return new FragmentCountdownBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_countdown is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOURSEWARE: {
        // The resource name splits "course_ware" into two words, so the class reads CourseWare,
        // while other layouts spell "courseware" as one word. The two forms are not
        // interchangeable: a tag written as "fragment_courseware" would fail this comparison and
        // throw.
        if ("layout/fragment_course_ware_0".equals(tag)) {
          return new FragmentCourseWareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_course_ware is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFIND: {
        if ("layout/fragment_find_0".equals(tag)) {
          return new FragmentFindBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_find is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGETREGISTERVERCODE: {
        if ("layout/fragment_getregistervercode_0".equals(tag)) {
          return new FragmentGetregistervercodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_getregistervercode is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGETVERCODE: {
        if ("layout/fragment_getvercode_0".equals(tag)) {
          return new FragmentGetvercodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_getvercode is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMY: {
        if ("layout/fragment_my_0".equals(tag)) {
          return new FragmentMyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPLATFORM: {
        if ("layout/fragment_platform_0".equals(tag)) {
          return new FragmentPlatformBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_platform is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRESETPASSWORD: {
        if ("layout/fragment_resetpassword_0".equals(tag)) {
          return new FragmentResetpasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_resetpassword is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETCLASSINFO: {
        if ("layout/fragment_setclassinfo_0".equals(tag)) {
          return new FragmentSetclassinfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_setclassinfo is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETLOGININFO: {
        if ("layout/fragment_setlogininfo_0".equals(tag)) {
          return new FragmentSetlogininfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_setlogininfo is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTIMER: {
        // This is the last case of the second group, for internal id 100. Because of the
        // subtraction in getDataBinder, 100 belongs here rather than to the third group.
        if ("layout/fragment_timer_0".equals(tag)) {
          return new FragmentTimerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_timer is invalid. Received: " + tag);
      }
    }
    // Reached only for an internal id outside 51 to 100, which getDataBinder does not pass to this
    // method.
    return null;
  }

  /**
   * Handles internal ids 101 through 150, the final group, in the same way as the two methods
   * before it. Its last case, id 150, is the highest number that getDataBinder's switch can reach.
   * A layout given a number above 150 would need a new method and a matching case there.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_FRAGMENTTOOL: {
        // This is the opening case of the third group, for internal id 101, which is (101 - 1) /
        // 50 = 2.
        if ("layout/fragment_tool_0".equals(tag)) {
          return new FragmentToolBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tool is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUNLOGIN: {
        if ("layout/fragment_unlogin_0".equals(tag)) {
          return new FragmentUnloginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_unlogin is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUPLOADDOCUMENTLAYOUT: {
        if ("layout/fragment_upload_document_layout_0".equals(tag)) {
          return new FragmentUploadDocumentLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_upload_document_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUPLOADIMGLAYOUT: {
        if ("layout/fragment_upload_img_layout_0".equals(tag)) {
          return new FragmentUploadImgLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_upload_img_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUPLOADMUSICLAYOUT: {
        if ("layout/fragment_upload_music_layout_0".equals(tag)) {
          return new FragmentUploadMusicLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_upload_music_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUPLOADVIDEOLAYOUT: {
        if ("layout/fragment_upload_video_layout_0".equals(tag)) {
          return new FragmentUploadVideoLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_upload_video_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUPLOADZIPLAYOUT: {
        if ("layout/fragment_upload_zip_layout_0".equals(tag)) {
          return new FragmentUploadZipLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_upload_zip_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWXGETREGISTERVERCODE: {
        if ("layout/fragment_wxgetregistervercode_0".equals(tag)) {
          return new FragmentWxgetregistervercodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wxgetregistervercode is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBOTTOMTOOLBAR: {
        if ("layout/item_bottom_toolbar_0".equals(tag)) {
          return new ItemBottomToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bottom_toolbar is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCAPSULELIST: {
        if ("layout/item_capsule_list_0".equals(tag)) {
          return new ItemCapsuleListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_capsule_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCLASSLIST: {
        if ("layout/item_class_list_0".equals(tag)) {
          return new ItemClassListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_class_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCLOUDCOURSEWARE: {
        if ("layout/item_cloud_courseware_0".equals(tag)) {
          return new ItemCloudCoursewareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cloud_courseware is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOURSEWARE: {
        if ("layout/item_courseware_0".equals(tag)) {
          return new ItemCoursewareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_courseware is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOURSEWARELIST: {
        if ("layout/item_courseware_list_0".equals(tag)) {
          return new ItemCoursewareListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_courseware_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDEVICE: {
        if ("layout/item_device_0".equals(tag)) {
          return new ItemDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_device is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDOWNLOADLIST: {
        if ("layout/item_download_list_0".equals(tag)) {
          return new ItemDownloadListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_download_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMERRORTYPE: {
        if ("layout/item_error_type_0".equals(tag)) {
          return new ItemErrorTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_error_type is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFEEDBACK: {
        if ("layout/item_feed_back_0".equals(tag)) {
          return new ItemFeedBackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_feed_back is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFILTERNODE: {
        if ("layout/item_filter_node_0".equals(tag)) {
          return new ItemFilterNodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_filter_node is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFOLDERLIST: {
        if ("layout/item_folder_list_0".equals(tag)) {
          return new ItemFolderListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_folder_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFOLDERPATHLIST: {
        if ("layout/item_folder_path_list_0".equals(tag)) {
          return new ItemFolderPathListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_folder_path_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGRADEL: {
        // The resource, tag and class all use the name "gradel" as written. The literal has to
        // match the resource name exactly for the binding to be built.
        if ("layout/item_gradel_0".equals(tag)) {
          return new ItemGradelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_gradel is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINSTRUCTIONFIRST: {
        if ("layout/item_instruction_first_0".equals(tag)) {
          return new ItemInstructionFirstBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_instruction_first is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINSTRUCTIONSECOND: {
        if ("layout/item_instruction_second_0".equals(tag)) {
          return new ItemInstructionSecondBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_instruction_second is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNAVIGATION: {
        if ("layout/item_navigation_0".equals(tag)) {
          return new ItemNavigationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_navigation is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNOTICESFOLLOWLIST: {
        if ("layout/item_noticesfollow_list_0".equals(tag)) {
          return new ItemNoticesfollowListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_noticesfollow_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNOTICESSYSTEMLIST: {
        if ("layout/item_noticessystem_list_0".equals(tag)) {
          return new ItemNoticessystemListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_noticessystem_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPPTPREVIEW: {
        if ("layout/item_ppt_preview_0".equals(tag)) {
          return new ItemPptPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ppt_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMQUESTIONTITLE: {
        if ("layout/item_question_title_0".equals(tag)) {
          return new ItemQuestionTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_question_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHLIST: {
        if ("layout/item_search_list_0".equals(tag)) {
          return new ItemSearchListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSHAREPERIODLIST: {
        if ("layout/item_shareperiod_list_0".equals(tag)) {
          return new ItemShareperiodListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_shareperiod_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSUBJECT: {
        if ("layout/item_subject_0".equals(tag)) {
          return new ItemSubjectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_subject is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTOOL: {
        if ("layout/item_tool_0".equals(tag)) {
          return new ItemToolBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tool is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTOOLLANDSCAPE: {
        if ("layout/item_tool_landscape_0".equals(tag)) {
          return new ItemToolLandscapeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tool_landscape is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTOUCHMENU: {
        if ("layout/item_touch_menu_0".equals(tag)) {
          return new ItemTouchMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_touch_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_NOTICELISTEMPTY: {
        if ("layout/notice_list_empty_0".equals(tag)) {
          return new NoticeListEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for notice_list_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPCLOUNDTOOLS: {
        if ("layout/popup_cloundtools_0".equals(tag)) {
          return new PopupCloundtoolsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_cloundtools is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPCLOUNDTYPE: {
        if ("layout/popup_cloundtype_0".equals(tag)) {
          return new PopupCloundtypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_cloundtype is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPPENCOLOR: {
        if ("layout/popup_pen_color_0".equals(tag)) {
          return new PopupPenColorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_pen_color is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPPENCOLORS: {
        if ("layout/popup_pen_colors_0".equals(tag)) {
          return new PopupPenColorsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_pen_colors is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPTOUCHMENU: {
        if ("layout/popup_touch_menu_0".equals(tag)) {
          return new PopupTouchMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_touch_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_PUBLICSHARELISTEMPTY: {
        if ("layout/publicshare_list_empty_0".equals(tag)) {
          return new PublicshareListEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for publicshare_list_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_RANDOMITEM: {
        if ("layout/random_item_0".equals(tag)) {
          return new RandomItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for random_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLEBINLISTEMPTY: {
        if ("layout/recyclebin_list_empty_0".equals(tag)) {
          return new RecyclebinListEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recyclebin_list_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_SEARCHLISTEMPTY: {
        if ("layout/search_list_empty_0".equals(tag)) {
          return new SearchListEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_list_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_TOPBAR: {
        // The resource name has no category prefix, so the tag is just "layout/topbar_0". As with
        // every case, any other value, including null, throws. Null cannot reach this method,
        // though, because getDataBinder checks for it first.
        if ("layout/topbar_0".equals(tag)) {
          return new TopbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for topbar is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWAUDIO: {
        if ("layout/view_audio_0".equals(tag)) {
          return new ViewAudioBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_audio is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCHEMICALEQUATION: {
        if ("layout/view_chemical_equation_0".equals(tag)) {
          return new ViewChemicalEquationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_chemical_equation is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSVG: {
        if ("layout/view_svg_0".equals(tag)) {
          return new ViewSvgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_svg is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWVIDEO: {
        // This is the last case in the file, for internal id 150, the top of the highest group.
        if ("layout/view_video_0".equals(tag)) {
          return new ViewVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_video is invalid. Received: " + tag);
      }
    }
    // Reached only for an internal id outside 101 to 150, which getDataBinder does not pass to
    // this method.
    return null;
  }

  /**
   * Turns a resource id into a binding in three steps. The resource id is mapped to an internal
   * number; an unknown id returns null without touching the view. The view's tag is read and must
   * not be null. Finally (id - 1) / 50 picks the group method that checks the tag and builds the
   * binding. For example, if layoutId is R.layout.item_device, it maps to 115; (115 - 1) / 50 = 2;
   * internalGetViewDataBinding2 then requires the tag "layout/item_device_0" and returns a new
   * ItemDeviceBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id that is not in the table reads back as 0. That covers any layout not listed in
    // the static block, such as one served by the mappers returned from collectDependencies. The
    // result is then null, which tells the caller this mapper does not handle the layout.
    int localizedLayoutId = viewIdToLayoutIdMap.get(layoutId);
    // The test is a strict greater-than, matching the rule that internal numbers start at 1. Only
    // a mapped layout gets as far as reading the view, so a null view passed with an unmapped id
    // returns null rather than throwing.
    if(localizedLayoutId > 0) {
      // The tag is read once and passed down, so all three group methods compare the same object.
      // A null view would throw NullPointerException here, but only for a mapped layout id.
      final Object optionTag = view.getTag();
      // A missing tag fails here with a plain RuntimeException, before any group method runs. A
      // tag that is present but wrong fails later with IllegalArgumentException, so the exception
      // type shows which of the two problems occurred.
      if(optionTag == null) throw new RuntimeException("view must have a tag");
      // internal ids are handled in groups of 50 per method
      switch((localizedLayoutId-1)/50) {
        // Group 0 covers internal ids 1 through 50: (1 - 1) / 50 = 0 and (50 - 1) / 50 = 0.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, optionTag);
        }
        // Group 1 covers internal ids 51 through 100: (51 - 1) / 50 = 1 and (100 - 1) / 50 = 1.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, optionTag);
        }
        // Group 2 covers internal ids 101 through 150: (101 - 1) / 50 = 2 and (150 - 1) / 50 = 2.
        // No other case exists, so any larger internal id skips the switch.
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, optionTag);
        }
      }
    }
    // Reached for an unknown layout id, or for a mapped id whose group number has no case above.
    // Mapped layouts with a bad or missing tag never get here, because they throw first.
    return null;
  }

  /**
   * The overload for several views reads only the first view, and returns null on every path. Its
   * one observable effect is that a mapped layout id whose first view has no tag throws
   * RuntimeException. An unmapped layout id, or a first view with a tag, just returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // This guard comes before the table lookup, so views[0] below is never read from a null or
    // empty array. Both cases return null, even for a mapped layout id.
    if(views == null || views.length == 0) {
      return null;
    }
    // This is the same lookup as in the single-view method; a layout id that is not in the table
    // gives 0 and skips the tag check.
    int localizedLayoutId = viewIdToLayoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element's tag is examined; later views in the array are not read. A null
      // first element would throw NullPointerException here for a mapped layout id.
      final Object optionTag = views[0].getTag();
      // Throws the same RuntimeException as the single-view overload. Nothing is done with a
      // non-null tag, and control continues to the final null.
      if(optionTag == null) throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  /**
   * The reverse of the tag check: given a full tag string, it returns the R.layout resource id,
   * not the internal 1 to 150 number. For example, "layout/dialog_tips_0" yields
   * R.layout.dialog_tips. Bare "dialog_tips", a tag with a different suffix, or null each yield 0.
   * So 0 means "not a tag this mapper knows".
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag would also produce 0 through the map lookup, since no null key is ever stored.
    // The early return skips that lookup, so InnerLayoutIdLookup is not initialized for a null
    // tag.
    if(tag == null) {
      return 0;
    }
    // The first call that reaches this line triggers the static initializer of
    // InnerLayoutIdLookup. Its 150 entries are filled then, not when this class itself loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The conditional expression has type int, and tmpVal is unboxed only in the branch where it
    // is non-null. A missing key therefore gives 0 instead of throwing NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a numeric binding id to its property name through InnerBrLookup. The valid keys are 0
   * through 12; for example, 7 gives "mViewModel" and 12 gives "viewModel". Any other id, such as
   * 13 or a negative number, gives null, because SparseArray.get returns null for a missing key.
   * There is no check on the range.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call that reaches this line initializes InnerBrLookup, which fills the 13 names.
    // The returned string comes straight from that shared table, and nothing here copies or
    // changes it.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers whose layouts and binding ids are outside this class's tables. A new
   * list holding two newly created mapper objects is built on every call, so callers can keep or
   * change the result without affecting later calls. The order is fixed: the baseAdapters mapper
   * first, then the one from com.chad.library.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 2 matches the two adds below, so the list's backing array does not
    // need to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The mapper from the androidx.databinding.library.baseAdapters package is listed first. It is
    // written with its full name because the simple name DataBinderMapperImpl would refer to this
    // class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The second dependency is the mapper in the com.chad.library package, again written with its
    // full name to avoid the clash with this class's own name.
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the binding-id-to-name table. As a separate static nested class, it is initialized
   * only when sKeys is first accessed, through convertBrIdToString. The JVM runs its static
   * initializer once, even if several threads reach it together, and the array is only read after
   * that.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 13 equals the number of puts below, keys 0 through 12. The keys are put in
     * ascending order, so each put appends to the SparseArray instead of shifting existing
     * entries.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(13);

    static {
      // Key 0 maps to "_all", a name distinct from every property name in this table.
      // convertBrIdToString returns it like any other entry, with no special handling.
      sKeys.put(0, "_all");
      sKeys.put(1, "currentPosition");
      sKeys.put(2, "dialog");
      sKeys.put(3, "isSelect");
      sKeys.put(4, "isShow");
      sKeys.put(5, "item");
      sKeys.put(6, "listener");
      // Both "mViewModel" here and "viewModel" at key 12 are in the table as separate ids. A
      // lookup by number never confuses them, but code that names a property must pick the exact
      // spelling it needs.
      sKeys.put(7, "mViewModel");
      sKeys.put(8, "presenter");
      // The keys "select" (9) and "isSelect" (3) are separate entries, as are "show" (10) and
      // "isShow" (4). Each name has its own number, and no lookup here links one to the other.
      sKeys.put(9, "select");
      sKeys.put(10, "show");
      sKeys.put(11, "viewId");
      sKeys.put(12, "viewModel");
    }
  }

  /**
   * Holder for the tag-to-resource-id table that getLayoutId uses, initialized on first access to
   * sKeys. Its keys are the same strings the switch cases compare against. A tag added or renamed
   * in a switch case but not here, or the other way round, makes the two directions disagree:
   * getLayoutId returns 0 for a tag that getDataBinder would accept.
   */
  private static class InnerLayoutIdLookup {
    /**
     * This is a plain HashMap, not a SparseArray, because the keys are strings. With the default
     * load factor, a requested capacity of 150 gives a table large enough that all 150 entries fit
     * without a resize. The map is not synchronized, which is acceptable here only because it is
     * written once, during class initialization, and only read afterwards.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(150);

    static {
      // The value is the R.layout resource id, the same number used as a key in
      // viewIdToLayoutIdMap. So the result of getLayoutId can be passed straight back to
      // getDataBinder. For example, "layout/activity_about_0" gives R.layout.activity_about, which
      // maps to internal id 1.
      sKeys.put("layout/activity_about_0", R.layout.activity_about);
      sKeys.put("layout/activity_aiassistant_0", R.layout.activity_aiassistant);
      sKeys.put("layout/activity_base_0", R.layout.activity_base);
      sKeys.put("layout/activity_camera_0", R.layout.activity_camera);
      sKeys.put("layout/activity_capsule_0", R.layout.activity_capsule);
      sKeys.put("layout/activity_class_list_0", R.layout.activity_class_list);
      sKeys.put("layout/activity_cloud_landscape_0", R.layout.activity_cloud_landscape);
      // This key keeps the spelling "portriait", matching the switch case and the resource.
      // getLayoutId("layout/activity_cloud_portrait_0") returns 0.
      sKeys.put("layout/activity_cloud_portriait_0", R.layout.activity_cloud_portriait);
      sKeys.put("layout/activity_dice_0", R.layout.activity_dice);
      sKeys.put("layout/activity_dismiss_class_0", R.layout.activity_dismiss_class);
      sKeys.put("layout/activity_downloadlist_0", R.layout.activity_downloadlist);
      sKeys.put("layout/activity_editinformation_0", R.layout.activity_editinformation);
      sKeys.put("layout/activity_editname_0", R.layout.activity_editname);
      sKeys.put("layout/activity_error_correction_0", R.layout.activity_error_correction);
      sKeys.put("layout/activity_feed_back_0", R.layout.activity_feed_back);
      sKeys.put("layout/activity_filefloder_0", R.layout.activity_filefloder);
      sKeys.put("layout/activity_filter_0", R.layout.activity_filter);
      sKeys.put("layout/activity_find_0", R.layout.activity_find);
      sKeys.put("layout/activity_forgetpassword_0", R.layout.activity_forgetpassword);
      sKeys.put("layout/activity_livecomment_0", R.layout.activity_livecomment);
      sKeys.put("layout/activity_loading_0", R.layout.activity_loading);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_main_menu_0", R.layout.activity_main_menu);
      sKeys.put("layout/activity_notice_0", R.layout.activity_notice);
      sKeys.put("layout/activity_notice_follow_0", R.layout.activity_notice_follow);
      sKeys.put("layout/activity_noticesystem_0", R.layout.activity_noticesystem);
      sKeys.put("layout/activity_pc_screen_share_0", R.layout.activity_pc_screen_share);
      sKeys.put("layout/activity_phone_login_0", R.layout.activity_phone_login);
      sKeys.put("layout/activity_phone_screen_share_0", R.layout.activity_phone_screen_share);
      sKeys.put("layout/activity_play_0", R.layout.activity_play);
      sKeys.put("layout/activity_poll_0", R.layout.activity_poll);
      sKeys.put("layout/activity_poll_choice_0", R.layout.activity_poll_choice);
      sKeys.put("layout/activity_poll_score_0", R.layout.activity_poll_score);
      sKeys.put("layout/activity_poll_stop_0", R.layout.activity_poll_stop);
      sKeys.put("layout/activity_ppt_preview_0", R.layout.activity_ppt_preview);
      sKeys.put("layout/activity_preview_0", R.layout.activity_preview);
      sKeys.put("layout/activity_qrcodeshare_0", R.layout.activity_qrcodeshare);
      sKeys.put("layout/activity_question_0", R.layout.activity_question);
      sKeys.put("layout/activity_random_0", R.layout.activity_random);
      sKeys.put("layout/activity_recyclebin_0", R.layout.activity_recyclebin);
      sKeys.put("layout/activity_register_0", R.layout.activity_register);
      sKeys.put("layout/activity_response_0", R.layout.activity_response);
      sKeys.put("layout/activity_scan_0", R.layout.activity_scan);
      sKeys.put("layout/activity_screen_share_new_0", R.layout.activity_screen_share_new);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_spotlight_0", R.layout.activity_spotlight);
      sKeys.put("layout/activity_teach_landscape_0", R.layout.activity_teach_landscape);
      sKeys.put("layout/activity_teach_portrait_0", R.layout.activity_teach_portrait);
      sKeys.put("layout/activity_test_question_0", R.layout.activity_test_question);
      sKeys.put("layout/activity_timer_0", R.layout.activity_timer);
      sKeys.put("layout/activity_touch_pad_0", R.layout.activity_touch_pad);
      sKeys.put("layout/activity_upload_file_new_0", R.layout.activity_upload_file_new);
      sKeys.put("layout/activity_upload_list_0", R.layout.activity_upload_list);
      sKeys.put("layout/activity_upload_pic_operate_0", R.layout.activity_upload_pic_operate);
      sKeys.put("layout/activity_web_view_0", R.layout.activity_web_view);
      sKeys.put("layout/activity_wxentry_0", R.layout.activity_wxentry);
      sKeys.put("layout/activity_wxregister_0", R.layout.activity_wxregister);
      sKeys.put("layout/aiassistant_item_0", R.layout.aiassistant_item);
      sKeys.put("layout/capsule_list_empty_0", R.layout.capsule_list_empty);
      sKeys.put("layout/collect_list_empty_0", R.layout.collect_list_empty);
      sKeys.put("layout/courseware_list_empty_0", R.layout.courseware_list_empty);
      sKeys.put("layout/courseware_no_network_0", R.layout.courseware_no_network);
      sKeys.put("layout/dialog_capsuleopen_0", R.layout.dialog_capsuleopen);
      sKeys.put("layout/dialog_capsuleuploadprogress_0", R.layout.dialog_capsuleuploadprogress);
      sKeys.put("layout/dialog_coursewarecollect_0", R.layout.dialog_coursewarecollect);
      sKeys.put("layout/dialog_coursewarefoldershare_0", R.layout.dialog_coursewarefoldershare);
      sKeys.put("layout/dialog_coursewarefollow_0", R.layout.dialog_coursewarefollow);
      sKeys.put("layout/dialog_coursewareoperation_0", R.layout.dialog_coursewareoperation);
      sKeys.put("layout/dialog_coursewareshare_0", R.layout.dialog_coursewareshare);
      sKeys.put("layout/dialog_download_collect_0", R.layout.dialog_download_collect);
      sKeys.put("layout/dialog_getclassinfo_draw_0", R.layout.dialog_getclassinfo_draw);
      sKeys.put("layout/dialog_instruction_0", R.layout.dialog_instruction);
      sKeys.put("layout/dialog_login_0", R.layout.dialog_login);
      sKeys.put("layout/dialog_newfolder_0", R.layout.dialog_newfolder);
      sKeys.put("layout/dialog_no_devices_0", R.layout.dialog_no_devices);
      sKeys.put("layout/dialog_reconnect_0", R.layout.dialog_reconnect);
      sKeys.put("layout/dialog_recyclebin_0", R.layout.dialog_recyclebin);
      sKeys.put("layout/dialog_renamecourseware_0", R.layout.dialog_renamecourseware);
      // The key joins the three words "save_course_ware", which is the same as the resource name
      // and the switch literal. A tag written with "courseware" as one word would not be found and
      // would give 0.
      sKeys.put("layout/dialog_save_course_ware_0", R.layout.dialog_save_course_ware);
      sKeys.put("layout/dialog_selectcloundtype_0", R.layout.dialog_selectcloundtype);
      sKeys.put("layout/dialog_send_text_0", R.layout.dialog_send_text);
      sKeys.put("layout/dialog_share_0", R.layout.dialog_share);
      sKeys.put("layout/dialog_sync_0", R.layout.dialog_sync);
      sKeys.put("layout/dialog_tips_0", R.layout.dialog_tips);
      sKeys.put("layout/dialog_wait_0", R.layout.dialog_wait);
      sKeys.put("layout/download_list_empty_0", R.layout.download_list_empty);
      sKeys.put("layout/folder_list_empty_0", R.layout.folder_list_empty);
      sKeys.put("layout/follow_list_empty_0", R.layout.follow_list_empty);
      sKeys.put("layout/fragment_cloud_0", R.layout.fragment_cloud);
      sKeys.put("layout/fragment_countdown_0", R.layout.fragment_countdown);
      sKeys.put("layout/fragment_course_ware_0", R.layout.fragment_course_ware);
      sKeys.put("layout/fragment_find_0", R.layout.fragment_find);
      sKeys.put("layout/fragment_getregistervercode_0", R.layout.fragment_getregistervercode);
      sKeys.put("layout/fragment_getvercode_0", R.layout.fragment_getvercode);
      sKeys.put("layout/fragment_my_0", R.layout.fragment_my);
      sKeys.put("layout/fragment_platform_0", R.layout.fragment_platform);
      sKeys.put("layout/fragment_resetpassword_0", R.layout.fragment_resetpassword);
      sKeys.put("layout/fragment_setclassinfo_0", R.layout.fragment_setclassinfo);
      sKeys.put("layout/fragment_setlogininfo_0", R.layout.fragment_setlogininfo);
      sKeys.put("layout/fragment_timer_0", R.layout.fragment_timer);
      sKeys.put("layout/fragment_tool_0", R.layout.fragment_tool);
      sKeys.put("layout/fragment_unlogin_0", R.layout.fragment_unlogin);
      sKeys.put("layout/fragment_upload_document_layout_0", R.layout.fragment_upload_document_layout);
      sKeys.put("layout/fragment_upload_img_layout_0", R.layout.fragment_upload_img_layout);
      sKeys.put("layout/fragment_upload_music_layout_0", R.layout.fragment_upload_music_layout);
      sKeys.put("layout/fragment_upload_video_layout_0", R.layout.fragment_upload_video_layout);
      sKeys.put("layout/fragment_upload_zip_layout_0", R.layout.fragment_upload_zip_layout);
      sKeys.put("layout/fragment_wxgetregistervercode_0", R.layout.fragment_wxgetregistervercode);
      sKeys.put("layout/item_bottom_toolbar_0", R.layout.item_bottom_toolbar);
      sKeys.put("layout/item_capsule_list_0", R.layout.item_capsule_list);
      sKeys.put("layout/item_class_list_0", R.layout.item_class_list);
      sKeys.put("layout/item_cloud_courseware_0", R.layout.item_cloud_courseware);
      sKeys.put("layout/item_courseware_0", R.layout.item_courseware);
      sKeys.put("layout/item_courseware_list_0", R.layout.item_courseware_list);
      sKeys.put("layout/item_device_0", R.layout.item_device);
      sKeys.put("layout/item_download_list_0", R.layout.item_download_list);
      sKeys.put("layout/item_error_type_0", R.layout.item_error_type);
      sKeys.put("layout/item_feed_back_0", R.layout.item_feed_back);
      sKeys.put("layout/item_filter_node_0", R.layout.item_filter_node);
      sKeys.put("layout/item_folder_list_0", R.layout.item_folder_list);
      sKeys.put("layout/item_folder_path_list_0", R.layout.item_folder_path_list);
      sKeys.put("layout/item_gradel_0", R.layout.item_gradel);
      sKeys.put("layout/item_instruction_first_0", R.layout.item_instruction_first);
      sKeys.put("layout/item_instruction_second_0", R.layout.item_instruction_second);
      sKeys.put("layout/item_navigation_0", R.layout.item_navigation);
      sKeys.put("layout/item_noticesfollow_list_0", R.layout.item_noticesfollow_list);
      sKeys.put("layout/item_noticessystem_list_0", R.layout.item_noticessystem_list);
      sKeys.put("layout/item_ppt_preview_0", R.layout.item_ppt_preview);
      sKeys.put("layout/item_question_title_0", R.layout.item_question_title);
      sKeys.put("layout/item_search_list_0", R.layout.item_search_list);
      sKeys.put("layout/item_shareperiod_list_0", R.layout.item_shareperiod_list);
      sKeys.put("layout/item_subject_0", R.layout.item_subject);
      sKeys.put("layout/item_tool_0", R.layout.item_tool);
      sKeys.put("layout/item_tool_landscape_0", R.layout.item_tool_landscape);
      sKeys.put("layout/item_touch_menu_0", R.layout.item_touch_menu);
      sKeys.put("layout/notice_list_empty_0", R.layout.notice_list_empty);
      sKeys.put("layout/popup_cloundtools_0", R.layout.popup_cloundtools);
      sKeys.put("layout/popup_cloundtype_0", R.layout.popup_cloundtype);
      sKeys.put("layout/popup_pen_color_0", R.layout.popup_pen_color);
      sKeys.put("layout/popup_pen_colors_0", R.layout.popup_pen_colors);
      sKeys.put("layout/popup_touch_menu_0", R.layout.popup_touch_menu);
      sKeys.put("layout/publicshare_list_empty_0", R.layout.publicshare_list_empty);
      sKeys.put("layout/random_item_0", R.layout.random_item);
      sKeys.put("layout/recyclebin_list_empty_0", R.layout.recyclebin_list_empty);
      sKeys.put("layout/search_list_empty_0", R.layout.search_list_empty);
      // The shortest key in the table; it has no category prefix, but the lookup is an exact
      // string match, the same as for every other entry.
      sKeys.put("layout/topbar_0", R.layout.topbar);
      sKeys.put("layout/view_audio_0", R.layout.view_audio);
      sKeys.put("layout/view_chemical_equation_0", R.layout.view_chemical_equation);
      sKeys.put("layout/view_svg_0", R.layout.view_svg);
      // This is the last of the 150 entries, matching the 150 layout constants and the 150 puts in
      // viewIdToLayoutIdMap. A layout missing here can still be bound by resource id through
      // getDataBinder, but getLayoutId returns 0 for its tag.
      sKeys.put("layout/view_video_0", R.layout.view_video);
    }
  }
}
