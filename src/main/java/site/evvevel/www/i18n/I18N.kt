/*
 * Declares an abstract catalogue of user-interface strings as a subclass of I18nBase, where each
 * entry is a non-null String declared lateinit var and given no value here. Because the class is
 * abstract it cannot be constructed directly; a concrete subclass must be instantiated, and each
 * property must be assigned before it is read, or Kotlin throws
 * UninitializedPropertyAccessException. The properties are public and mutable, so any code holding
 * an instance can overwrite a string after it has been set. The class holds no methods and no call
 * order of its own; its members are storage that callers read by property name.
 */
package site.evvevel.www.i18n

import app.shell.I18nBase

/**
 * Silences the IDE naming inspection that flags property names outside lowerCamelCase, such as
 * update_noUpdate or txtSty_fontColor; removing it changes only warnings, not behaviour, while
 * renaming a property would break every reference to it by name.
 */
@Suppress("PropertyName")
abstract class I18N: I18nBase(){

  //## General ##################################################################################
  lateinit var home : String
  /**
   * Like every property in this class, app starts unset. Kotlin allows lateinit only on non-null,
   * non-primitive types, and String meets both rules, so null can never be stored and a read
   * before assignment throws instead of returning a default.
   */
  lateinit var app : String

  /**
   * A check such as this::delete.isInitialized compiles only where the property is lexically
   * declared, meaning inside this class, so a subclass cannot use it to probe which strings are
   * still unset.
   */
  lateinit var delete : String

  lateinit var theme : String
  lateinit var language : String

  /**
   * The update_ entries are four independent properties. Assigning one fills none of the others,
   * so a subclass that sets only some of them fails at runtime on the first read of a missing one,
   * not at compile time.
   */
  lateinit var update_checking : String
  lateinit var update_noUpdate : String
  /**
   * update_lastV and update_currentV are plain strings with no format checking here; any
   * placeholder or version text inside them is interpreted, if at all, by whatever code reads
   * them.
   */
  lateinit var update_lastV : String
  lateinit var update_currentV : String

  lateinit var slogan : String

  lateinit var canvas : String
  lateinit var account_email : String
  lateinit var account_email_code : String
  lateinit var account_email_sendcode : String
  lateinit var account_email_valid : String
  lateinit var account_pwd : String
  lateinit var account_pwd_len : String
  lateinit var account_pwd_repeat: String
  lateinit var app_name : String
  lateinit var fontFamily : String

  /**
   * The account_signin_ and account_pwd_ entries near here are grouped by name only; the class
   * attaches no order or link between them, and reading one never triggers assignment of another.
   */
  lateinit var account_signin_withemail : String
  lateinit var account_signin_huawei : String
  lateinit var account_pwd_reset : String
  lateinit var account_pwd_resetSuccess : String
  lateinit var account_pwd_new : String
  lateinit var account_pwd_doreset : String

  lateinit var empty_no_sign : String

  //## Account ##################################################################################
  lateinit var account_signinOrUp : String
  lateinit var account_quickSignin : String
  lateinit var account_continue_email : String

  lateinit var account_signin : String
  lateinit var account_huawei : String
  lateinit var account_signup : String
  lateinit var account_signup_withemail : String
  lateinit var account_del : String
  /**
   * account_delConfirm and account_del_confirm, which is declared further down among the bind
   * entries, are separate properties with separate storage. Setting one leaves the other
   * uninitialized, so both need values before either is read.
   */
  lateinit var account_delConfirm : String
  lateinit var account_delConfirm_cloud : String
  lateinit var account_delConfirm_vip : String

  lateinit var account_social_google : String
  lateinit var account_social_hw : String
  lateinit var account_social_email : String
  lateinit var account_social_wx : String
  /**
   * The account_bind_cancel entries are distinct strings even where their names share a prefix. A
   * loop or lookup keyed on the prefix would not find them, because the class exposes them only as
   * individually named properties.
   */
  lateinit var account_bind_cancel_tip : String
  lateinit var account_bind_cancel_msg : String
  lateinit var account_bind_types : String
  lateinit var account_bind_cancel : String
  lateinit var account_bind_cancel_google : String
  lateinit var account_bind_cancel_hw : String
  lateinit var account_bind_cancel_wx : String
  lateinit var account_bind_cancel_unique : String
  lateinit var account_bind_google : String
  lateinit var account_bind_go : String
  lateinit var account_bind_hw : String
  lateinit var account_del_confirm : String

  lateinit var account_bind_wx : String

  //## Editor ###################################################################################
  lateinit var canvas_create_bg : String

  lateinit var canvas_name : String

  lateinit var canvas_create_local : String
  lateinit var canvas_create_cloud : String
  /**
   * canvas_create_blank is declared without a space before its colon, unlike most of its
   * neighbours; Kotlin treats both spellings identically.
   */
  lateinit var canvas_create_blank: String



  lateinit var canvas_create_tip : String
  lateinit var canvas_create_tip_pc : String
  lateinit var canvas_creating : String

  lateinit var canvas_create_capture : String

  lateinit var canvas_create_crop : String

  lateinit var canvas_create_clipboard : String

  lateinit var canvas_export : String

  lateinit var canvas_zoom_out : String

  lateinit var uploading_canvas: String

  lateinit var upload_fail: String

  /**
   * export_selection and exportSelection, declared later, are two different properties that differ
   * only in naming style; code reading one gets nothing from a value assigned to the other.
   */
  lateinit var export_selection: String

  lateinit var export_remove_watermark: String

  lateinit var user_signinWithGoogle: String

  lateinit var empty_sel_proxy_tip: String

  lateinit var empty_sel_proxy_title: String

  /**
   * i18n_name is an ordinary String property like the rest. Nothing in this class reads it or ties
   * it to how an instance is chosen.
   */
  lateinit var i18n_name: String

  lateinit var grant_again: String

  lateinit var grant_manual: String

  lateinit var vip_sub_current : String
  lateinit var vip_plan : String
  lateinit var vip_purchase : String
  lateinit var vip_right_unlock : String
  lateinit var vip_right_nomark : String
  lateinit var vip_right_sync : String

  lateinit var app_about : String
  lateinit var app_about_story : String
  lateinit var app_all : String
  lateinit var app_back : String
  lateinit var app_cancel : String
  lateinit var app_cantLoadImg : String
  lateinit var app_close : String
  lateinit var app_confirm : String
  lateinit var app_contact : String
  lateinit var app_continue : String
  lateinit var app_delConfirm : String
  lateinit var app_done : String
  lateinit var app_email : String
  lateinit var app_exit : String
  lateinit var app_loadingImg : String
  lateinit var app_mainFeature : String
  lateinit var app_otherDevice : String
  lateinit var app_start : String
  lateinit var app_storagePermission : String
  lateinit var app_supportImg : String
  lateinit var app_title : String
  lateinit var arrowEnd : String
  lateinit var arrowStart : String
  lateinit var attr_brushColor : String
  lateinit var attr_handwriting_style : String
  lateinit var attr_outline_size : String
  lateinit var attr_rota : String
  lateinit var attr_shadow : String
  lateinit var attr_size : String
  lateinit var auxiliary_lines : String
  lateinit var bgColor : String
  lateinit var blur : String
  lateinit var bold : String
  /**
   * canvaLayers and canvasLayer are separate properties, and each must be assigned on its own
   * before it is read.
   */
  lateinit var canvaLayers : String
  lateinit var canvasLayer : String
  lateinit var canvas_autoEditText : String
  lateinit var canvas_autoEditText_desc : String
  lateinit var canvas_bg : String
  lateinit var canvas_cloud : String
  lateinit var canvas_continu_mode : String
  lateinit var canvas_continu_mode_tip : String
  /**
   * The copy-to-clipboard strings come in triples: a label, a _fail message and a _success
   * message. Each of the three is its own lateinit var, so a subclass that supplies only the label
   * still throws when the outcome message is read.
   */
  lateinit var canvas_copySelToClipboard : String
  lateinit var canvas_copySelToClipboard_fail : String
  lateinit var canvas_copySelToClipboard_success : String
  lateinit var canvas_copyToClipboard : String
  lateinit var canvas_copyToClipboard_fail : String
  lateinit var canvas_copyToClipboard_success : String
  lateinit var canvas_enableThumbnail : String
  /**
   * canvas_export_sel_default and its _tip companion are unrelated at the language level; the _tip
   * suffix implies no fallback, and an unset tip throws even when the main string is set.
   */
  lateinit var canvas_export_sel_default : String
  lateinit var canvas_export_sel_default_tip : String
  lateinit var canvas_graph_aim : String
  lateinit var canvas_graph_sort : String
  lateinit var canvas_handlerRadius : String
  lateinit var canvas_info : String
  lateinit var canvas_local : String
  lateinit var canvas_lock : String
  lateinit var canvas_pinAsBg : String
  lateinit var canvas_pinAsBgTip : String
  lateinit var canvas_saveSelToLocal : String
  lateinit var canvas_saveToLocal : String
  lateinit var canvas_setting : String
  lateinit var canvas_smart_scale : String
  lateinit var canvas_smart_scale_desc : String
  lateinit var canvas_thumbnailRadius : String
  lateinit var canvas_zoom_in : String
  lateinit var change_log : String
  lateinit var clear_tip : String
  lateinit var clip_noImg : String
  lateinit var clipboard_fail : String
  lateinit var clipboard_success : String
  lateinit var copy : String
  lateinit var dashArray : String
  lateinit var download : String
  lateinit var editor_editTxt : String
  lateinit var editor_group_common : String
  lateinit var editor_label_font : String
  lateinit var editor_lastUse : String
  lateinit var editor_locked : String
  lateinit var editor_lockgraph : String
  lateinit var editor_lockgraph_tip : String
  lateinit var editor_onetoone : String
  lateinit var editor_quickSelect : String
  lateinit var editor_txtStroke : String
  lateinit var editor_txtStrokeW : String
  lateinit var editor_unlocked : String
  lateinit var export : String
  lateinit var exportSelection : String
  lateinit var export_as_clip : String
  lateinit var export_as_file : String
  lateinit var export_entire : String
  lateinit var export_render : String
  lateinit var export_scale_tip : String
  lateinit var export_share : String
  lateinit var export_share_unsupport : String
  lateinit var fill : String
  lateinit var folder_create : String
  lateinit var folder_find : String
  lateinit var folder_find_exit : String
  lateinit var folder_find_holder : String
  lateinit var folder_find_no_match : String
  lateinit var folder_input_name : String
  lateinit var folder_remark : String
  lateinit var folder_untitled : String
  lateinit var gening_cover : String
  lateinit var gift_accept : String
  lateinit var go_upgrade : String
  lateinit var googleplay_cancel : String
  lateinit var googleplay_error : String
  lateinit var googleplay_loadSubsError : String
  lateinit var googleplay_noProduct : String
  lateinit var gradient_bg : String
  lateinit var grant_reject : String
  lateinit var grant_terminate : String
  lateinit var graph_angleSimple : String
  lateinit var graph_area : String
  lateinit var graph_arrow : String
  lateinit var graph_arrowBezier : String
  lateinit var graph_bezier : String
  lateinit var graph_calloutImgRect : String
  lateinit var graph_calloutMulti : String
  lateinit var graph_calloutTxt : String
  lateinit var graph_calloutTxtRect : String
  lateinit var graph_crop : String
  lateinit var graph_gradient : String
  lateinit var graph_group_base : String
  lateinit var graph_group_callout : String
  lateinit var graph_group_image : String
  lateinit var graph_group_ruler : String
  lateinit var graph_group_zoom : String
  lateinit var graph_image : String
  lateinit var graph_line : String
  lateinit var graph_lineText : String
  lateinit var graph_mosaic : String
  lateinit var graph_msgbox : String
  lateinit var graph_nomark : String
  lateinit var graph_rect : String
  lateinit var graph_size : String
  lateinit var graph_step : String
  lateinit var graph_text : String
  lateinit var graph_writing : String
  lateinit var graph_zoomCircle : String
  lateinit var graph_zoomRect : String
  lateinit var history : String
  lateinit var history_cate_bycreate : String
  lateinit var history_cate_byupdate : String
  lateinit var history_del : String
  lateinit var history_empty : String
  /**
   * new is not a reserved word in Kotlin, so it is a legal property name here; Java callers reach
   * it through the generated getNew and setNew accessors.
   */
  lateinit var new : String
  lateinit var italic : String
  lateinit var learn_more : String
  lateinit var license_Intl : String
  lateinit var license_app_startup : String
  lateinit var license_cn : String
  lateinit var license_privacy : String
  lateinit var license_service : String
  lateinit var license_tip : String
  lateinit var lockCanvas : String
  lateinit var media_access : String
  lateinit var media_camera : String
  lateinit var media_camera_fail : String
  lateinit var media_picker_title : String
  lateinit var media_process : String
  lateinit var media_support : String
  lateinit var media_takePhoto : String
  lateinit var media_uploading : String
  lateinit var mediapicker_empty_desc : String
  lateinit var mediapicker_empty_title : String
  lateinit var mediapicker_notify_camera : String
  lateinit var mediapicker_notify_media : String
  lateinit var mediapicker_notify_storage : String
  lateinit var mediapicker_notify_storage_compress : String
  lateinit var mediapicker_title : String
  lateinit var moreSettings : String
  lateinit var move : String
  lateinit var moveCanvas : String
  lateinit var multiSelect : String
  lateinit var newFrame : String
  lateinit var order_gift_title : String
  lateinit var order_onetime_title : String
  lateinit var order_status_actived : String
  lateinit var order_status_expired : String
  lateinit var order_subs_title : String
  lateinit var other : String
  lateinit var outline : String
  lateinit var pay_alipay : String
  lateinit var pay_google : String
  lateinit var pay_utools : String
  lateinit var pay_wechatpay : String
  /**
   * The permission_ strings hold text only; the class performs no permission checks and has no
   * knowledge of when they are shown.
   */
  lateinit var permission_denied : String
  lateinit var permission_required : String
  lateinit var permission_storage : String
  lateinit var platform_coming : String
  lateinit var platform_huawei : String
  lateinit var platform_kuan : String
  lateinit var platform_oppo : String
  lateinit var platform_search : String
  lateinit var platform_vivo : String
  lateinit var platform_xiaomi : String
  lateinit var radius : String
  lateinit var redo : String
  lateinit var remove_vertex : String
  lateinit var rename : String
  lateinit var screenshot : String
  lateinit var select : String
  lateinit var setting_canvas : String
  lateinit var setting_graph : String
  lateinit var setting_shadow_tip : String
  lateinit var setting_snap : String
  lateinit var setting_snap_tip : String
  lateinit var setting_tip : String
  lateinit var shape : String
  lateinit var share : String
  lateinit var social_wechat : String
  lateinit var social_x : String
  lateinit var stroke : String
  lateinit var strokeWidth : String
  lateinit var suggested : String
  lateinit var systemDefault : String
  lateinit var text : String
  lateinit var txtBg : String
  lateinit var txtSty : String
  lateinit var txtSty_align : String
  lateinit var txtSty_fontColor : String
  lateinit var txtSty_fontSize : String
  lateinit var txtSty_letterSpace : String
  lateinit var txtSty_lineHeight : String
  lateinit var txtSty_position : String
  /**
   * undefined is an ordinary property name in Kotlin and carries no special value. Until it is
   * assigned, reading it throws exactly as for any other entry.
   */
  lateinit var undefined : String
  lateinit var underline : String
  lateinit var undo : String
  /**
   * unit_em is stored as free text; this class does no unit conversion or numeric formatting with
   * it.
   */
  lateinit var unit_em : String
  lateinit var update_check : String
  lateinit var upload : String
  lateinit var upload_canvas : String
  lateinit var upload_novip : String
  lateinit var user_chooseAuth : String
  lateinit var user_me : String
  lateinit var user_orders : String
  lateinit var user_signinWithQQ : String
  lateinit var user_signinWithUtools : String
  lateinit var user_signinWithWechat : String
  lateinit var user_signout : String
  /**
   * The vip_ strings from here to the end are independent entries. Any combining into messages,
   * such as vip_subs_success followed by vip_subs_success_msg, is left to the calling code.
   */
  lateinit var vip_desc : String
  lateinit var vip_discount : String
  lateinit var vip_first_signin : String
  lateinit var vip_license : String
  lateinit var vip_license_tip : String
  lateinit var vip_license_title : String
  lateinit var vip_onetime_success : String
  lateinit var vip_onetime_success_msg : String
  lateinit var vip_payFail : String
  lateinit var vip_purchaseTitle : String
  lateinit var vip_remaining : String
  lateinit var vip_subs_result_back : String
  lateinit var vip_subs_success : String
  lateinit var vip_subs_success_msg : String
  lateinit var vip_subs_title : String
  /**
   * vip_thank closes the list. A string added to this class becomes one more lateinit var that
   * each concrete subclass must assign, because the compiler does not verify lateinit
   * initialization and an omission surfaces only when the property is first read.
   */
  lateinit var vip_thank : String
}
