/*
 * Supplies the Simplified Chinese UI text by subclassing I18N and assigning string properties in
 * one init block, which runs once each time a ZH_CN instance is built. Every value is a fixed
 * literal, with no logic or branching. A few are joined with + or written as a raw triple-quoted
 * string. Several values embed HTML fragments or brace tokens such as {count}, which this class
 * stores as plain text for whatever code later displays them. Any I18N property not assigned here
 * keeps whatever value the base class gives it.
 */
package site.evvevel.www.i18n

/**
 * The assignments below compile only if each name is a mutable property reachable from this
 * subclass. If a name were assigned twice, the later line would win, because the block runs top to
 * bottom.
 */
class ZH_CN : I18N() {
    /**
     * Kotlin finishes the I18N constructor and its initializers before this block runs, so these
     * values replace any base-class defaults.
     */
    init {
        app = "应用"
        app_title = "轻快标图 - 轻量图片标注工具，丰富功能一键导出"
        // The app name also appears written out by hand inside other strings, such as the license
        // texts, permission notices, the unbind message and platform_search. Renaming the app
        // means editing each of those as well.
        app_name = "轻快标图"
        app_cantLoadImg = "无法加载图片"
        app_back = "返回"
        app_done = "完成"
        app_loadingImg = "正在打开图片"
        // Carries exactly the same text as media_support further down, so a change to the
        // supported-format wording has to be made in both places.
        app_supportImg = "仅支持 png/jpg/gif/svg 格式"
        app_cancel = "取消"
        app_confirm = "确定"
        app_all = "全部"
        app_continue = "继续"
        app_close = "关闭"
        app_delConfirm = "确认删除"
        app_contact = "联系开发者"
        app_email = "邮件"
        app_storagePermission = "存储权限未开启"
        app_otherDevice = "其他系统版本"

        app_about = "关于"

        home = "首页"
        change_log = "更新日志"


        user_signinWithWechat ="使用微信账号登录"
        user_signinWithQQ ="使用 QQ 登录"
        user_signinWithUtools ="使用 Utools 登录"
        user_signinWithGoogle ="使用 Google 登录"
        user_signout = "退出登录"
        user_me = "我"
        user_orders = "我的订单"

        user_chooseAuth = "选择一个登录方式"
        account_signin ="登录"
        account_signup = "注册"
        account_continue_email = "通过邮件登录"
        account_signin_withemail ="邮箱登录"
        account_signup_withemail = "邮箱注册"
        account_signinOrUp = "快速登录/注册"
        account_pwd = "密码"
        // The six-character minimum appears only in the label text; no length check happens in
        // this class.
        account_pwd_len = "密码（最少6位）"
        account_pwd_new = "新密码（最少6位）"
        account_pwd_repeat = "密码确认"
        account_email = "电子邮箱"
        account_email_code = "邮件验证码"
        account_email_valid = "正确的邮件地址"
        account_email_sendcode = "发送验证码"
        account_pwd_reset = "重置密码"
        account_pwd_doreset = "重置"
        account_pwd_resetSuccess = "密码重置"
        account_huawei = "华为账号"
        account_signin_huawei = "使用华为账号登录"
        account_quickSignin = "快速登录"
        account_del = "注销账号"
        // This is the long warning paragraph, while account_del_confirm two lines below is the
        // short button label. The two names differ only by an underscore, so they are easy to swap
        // by mistake.
        account_delConfirm = "您的账号数据一旦删除，将不能复原。请谨慎操作。"

        account_del_confirm="注销"
        // The literal token {cloud} is stored unchanged, since nothing here replaces it, so the
        // brace text must stay exactly as written when rewording.
        account_delConfirm_cloud = "当前账号拥有 {cloud} 个云画布，注销账号画布将会丢失，并且无法恢复，建议不要注销账号。"
        account_delConfirm_vip = "当前为 VIP 账号，删除后 VIP 权益会丢失，建议 VIP 过期后再删除账号数据。"


        empty_no_sign ="没有本地画布，登录获取云端画布"




        history ="历史画布"
        history_empty="没有历史画布"

        // Keeps the literal {count} token in the middle of the sentence, so any rewording must
        // leave that token intact.
        history_del = "您本次将删除 {count} 个文件，删除后数据将无法恢复，您确定要执行删除吗？"
        history_cate_bycreate = "按创建时间"
        history_cate_byupdate="按编辑时间"


        folder_input_name = "文件名"
        // The square brackets are part of the stored value, not formatting added elsewhere by this
        // class.
        folder_untitled = "[未命名]"
        folder_remark = "文件备注"
        folder_create = "新建文件夹"
        folder_find = "查找"
        folder_find_holder = "搜索画布名称、备注 或者 文件夹名称···"
        folder_find_no_match = "未找到符合的画布，换个关键词再试试～"
        folder_find_exit = "退出查找"

        gening_cover ="封面生成中"
        canvas="画布"
        empty_sel_proxy_title = "未选中任何图形"
        empty_sel_proxy_tip = "选中任意图形，在这里编辑更多属性"



        editor_locked = "已锁定"
        editor_unlocked = "未锁定"

        editor_group_common = "通用设置"
        editor_lastUse = "最近使用"
        editor_onetoone = "1:1"
        editor_quickSelect = "快速选择"

        editor_label_font = "字体"

        editor_txtStroke = "轮廓色"
        editor_txtStrokeW = "轮廓大小"

        editor_editTxt = "编辑文字"

        editor_lockgraph = "锁定图形"
        editor_lockgraph_tip = "被锁定的图形不能进行编辑和移动，但是可以被选中和导出"


        attr_size= "粗细"
        attr_shadow = "开启阴影"
        attr_outline_size = "轮廓大小"
        attr_rota = "旋转"
        attr_handwriting_style = "开启笔锋"
        attr_brushColor = "笔刷色"





        graph_zoomRect = "方放大镜"
        graph_zoomCircle = "圆放大镜"
        graph_mosaic ="马赛克"
        graph_rect = "矩形"
        // text and graph_text hold identical values, so both need the same edit.
        text = "文字"
        graph_text = "文字"
        txtBg= "字体背景"
        fill="填充色"
        outline = "轮廓色"
        radius = "圆角"
        blur = "模糊"
        arrowStart = "起点箭头"
        arrowEnd = "终点箭头"
        graph_arrow ="箭头"
        graph_arrowBezier = "曲箭头"
        graph_line="直线"
        graph_bezier="曲线"
        graph_writing="手写"
        graph_area="面积"
        graph_crop = "截图"
        graph_lineText = "尺寸"
        graph_nomark = "无印导出大图"
        strokeWidth = "线宽"
        stroke="边框色"

        graph_image ="贴图"

        txtSty = "文字样式"
        txtSty_fontColor = "字色"
        txtSty_align = "居中"
        txtSty_fontSize = "字号"
        txtSty_position = "文字位置"
        txtSty_lineHeight = "行高"
        txtSty_letterSpace = "字距"


        graph_calloutTxt = "文引出"
        graph_calloutImgRect = "图引出"
        graph_calloutMulti = "多引出"

        graph_calloutTxtRect = "引出区域"
        graph_msgbox = "消息框"

        fontFamily = "字体"

        bold = "粗体"
        italic = "斜体"
        dashArray = "虚线"

        underline = "下划线"

        new = "新"

        multiSelect = "多选"


        move = "移动"

        moveCanvas = "拖动"

        select = "选择"

        rename = "重命名"

        remove_vertex = "删除顶点"

        newFrame = "新建一幅"



        download = "下载"

        undo = "撤销"
        redo = "恢复"

        delete = "删除"

        copy = "复制"

        theme = "主题"
        systemDefault = "系统默认"


        moreSettings = "更多设置"
        // Holds the language's name written in Chinese itself, unlike the other values, which
        // label features.
        i18n_name = "简体中文"
        language = "语言"



        learn_more = "了解更多"

        app_exit = "拒绝并退出"
        app_start = "同意并继续"


        license_service = "服务条款"
        license_privacy = "隐私政策"
        license_tip = "请先阅读并同意《用户协议》和《隐私协议》"

        // The three pieces are joined with no separator, so each piece supplies its own closing
        // punctuation. The anchors carry only a class attribute and no href, so the classes
        // service and privacy are the only marker telling the two links apart.
        license_app_startup =""+
                "在使用我们的产品和服务前，请您先阅读并同意「轻快标图」的<a class='service'>用户协议</a>和<a class='privacy'>隐私协议</a>。" +
                        "在使用「轻快标图」时我们会向您征求一些权限的授权，我们在协议与条款中详细描述我们如何收集、使用您的一些信息，" +
                        "且未经您的允许我们不会向第三方提供您的个人信息。"

        // Uses the same service and privacy anchor classes as the startup license text, so class
        // names must stay consistent across these strings.
        license_Intl = "继续即表示您同意「轻快标图」的<a class='service'>用户协议</a>和<a class='privacy'>隐私协议</a>。"

        // The 《》 brackets sit inside each anchor, so they become part of the link text.
        license_cn = "" +
                "阅读并同意" +
                "<a class='service'>《服务条款》</a> 和 <a class='privacy'>《隐私政策》</a>"



        app_mainFeature="轻量、丰富、便捷"
        // An HTML fragment built from paragraphs, one list and two headings. Its tool count and
        // other figures are prose only and are not read by any code here.
        app_about_story = "<p>朋友们好啊，欢迎使用「轻快标图」应用。</p>" +
                "<p>轻快标图是一款轻量、便捷、美观的拼图和标图工具，提供丰富的标注工具，一键导出高清图片，同时开发者还在努力让她兼容更多平台。</p>" +
                "<ul>" +
                "    <li>超过15种创意标注工具，包括贴图、文字、放大镜、马赛克等，更多功能持续开发中···</li>" +
                "    <li>开箱即用，蕴繁于简，精心设计的交互，没有繁复的页面跳转</li>" +
                "    <li>可导出完整画布，可单独选择指定标注图形导出</li>" +
                "    <li>即时保存，支持多历史画布</li>" +
                "</ul>" +
                "<p>轻快标图将支持多个平台，目前已支持 Android，在很快的将来，将会支持 Windows 客户端、浏览器扩展，敬请期待。</p>" +
                "<h2>轻快</h2>" +
                "<p>为什么叫轻快标图呢？是的，在应用设计之初，开发者想做一款用户朋友所喜闻乐见的轻便小应用，因此定位“轻快”，而“标图”则是应用开发伊始的功能。</p>" +
                "<p>“轻快”意味着要很容易上手操作，为此，开发者采取了两个策略：绞劲脑汁减少产品概念，且尽量使用常见的概念； 蕴繁于简，精心设计了交互，尽量减少操作深度。</p>" +
                "<p>“轻快”还意味着操作要丝滑流畅，所以大量的优化和测试的必须的，开发者使用了家里淘汰下来的“百元机”做了大量测试，尽量保证在低性能机器上也能达到“堪用”的标准。</p></p>" +
                "<h2>由来</h2>" +
                "<p>这是开发者第一款属于自己的小软件，立项于 2024    年春节。为了做好这个处女作，开发者恶补了很多交互设计和界面设计的知识，并且采取了“简约至上”方法避短。开发期间，开发者从弟弟那里获得了很多几何数学上的支持。朋友们的试用也提供了大量的建议，非常感谢他们。</p>" +
                "<p>总结下来开发用时大概 3 个月，其他时间花在了学习和准备上架资质材料上。这是一份难忘而充满成就感的体验。</p>" +
                "<p>希望朋友们喜欢轻快标图，期待您的反馈。</p>" +
                "<p>晴川 于 2024/9/17 中秋</p>"


        shape = "线框"
        slogan = "标出亮点，分享精彩"


        auxiliary_lines = "辅助线"

        canvas_lock = "已锁定"
        setting_canvas= "全局设置"
        // The keyboard shortcuts in these labels are display text only; this class binds no keys.
        canvas_copySelToClipboard  = "选区到剪切板(Ctrl+Alt+C)"
        canvas_copySelToClipboard_success  = "选区成功复制到剪切板"
        canvas_copySelToClipboard_fail  = "选区复制到剪切板失败"

        canvas_copyToClipboard = "画布到剪切板(Alt+C)"
        canvas_copyToClipboard_success = "画布成功复制到剪切板"
        canvas_copyToClipboard_fail = "画布复制到剪切板失败"

        clipboard_success = "成功复制"
        clipboard_fail = "无法访问剪切板"

        clip_noImg = "剪贴板没有图片"

        canvas_saveToLocal = "画布为图片(Alt+S)"

        canvas_saveSelToLocal = "选区为图片(Ctrl+Alt+S)"

        setting_shadow_tip = "在低性能设备上开启该设置可能会导致操作卡顿"

        export = "导出画布"

        setting_snap = "开启吸附"
        // The ±10 pixel, ±3° and 45° figures are plain text. Changing the snapping behaviour does
        // not update them, so they must be edited here by hand.
        setting_snap_tip = "开启后，类直线图形会在±10像素的范围内，在水平或垂直方向对齐；有旋转属性的图形在 ±3° 范围内，会在 45° 的倍数方向对齐"

        undefined = "开启吸附"


        setting_tip = "以下设置作为图形的默认属性值"

        canvas_smart_scale  ="智能倍率"
        canvas_smart_scale_desc ="开启后，背景图和贴图在插入画布时，根据当前画布的大小，进行适当的放大或缩小并作居中画布的处理"


        canvas_export_sel_default  ="默认导出选中图形"
        canvas_export_sel_default_tip  ="保存或者分享画布时，优先使用选中的图形的图形生成图片"

        screenshot = "截取页面"

        export_share_unsupport  = "不支持的分享格式"

        export_entire = "整个画布"
        export_selection = "选中的图形"

        export_remove_watermark ="去除水印"

        export_share="分享图片"

        unit_em="字"


        graph_size ="尺寸"
        graph_angleSimple = "角度"


        exportSelection = "导出选区"

        canvas_enableThumbnail ="显示触点放大镜"

        canvas_info = "画布信息"

        canvas_name = "画布名称"

        canvas_thumbnailRadius = "触点放大镜半径"
        canvas_handlerRadius = "控制手柄大小"

        canvas_setting= "画布设置"

        clear_tip="清除（使用默认）"


        canvas_create_bg = "选背景图"
        canvas_create_tip= "您可以点击下面的按钮，通过选择背景图片或选择无背景来创建一个标注画布。"
        // This desktop variant contains a <br/> tag, while canvas_create_tip above is plain text,
        // so only this one relies on HTML-capable rendering.
        canvas_create_tip_pc ="拖放图像文件 或 Ctrl V 从剪贴板上粘贴至此。<br/>您也可点击下面的按钮，通过选择背景图片或选择无背景来创建一个标注画布。"
        canvas_create_blank = "空白画布"
        canvas_creating = "正在创建画布"
        canvas_autoEditText = "自动进入文字编辑"
        canvas_autoEditText_desc = "开启后当有带文字的标注图形插入画布是会自动输入模式"
        canvas_cloud = "云上画布"
        canvas_local = "本地画布"
        canvas_create_cloud = "创建云画布"
        canvas_create_local = "创建本地画布"
        canvas_create_crop ="截取区域"
        canvas_create_clipboard ="从剪贴板新建"
        canvas_create_capture = "可视区域"

        canvas_bg = "背景色"
        bgColor = "背景色"
        gradient_bg = "渐变背景色"
        canvas_export = "导出图片"
        canvas_graph_aim = "这个图形居中"
        canvas_graph_sort = "拖动改变图层"
        canvas_pinAsBg = "钉为背景"
        canvas_pinAsBgTip = "被钉图片在最底层，可被标注"
        canvas_zoom_in = "放大"
        canvas_zoom_out = "缩小"
        canvasLayer = "图层"
        // canvasLayer and canvaLayers hold the same text under two spellings, and both must be
        // kept in step.
        canvaLayers = "图层"

        canvas_continu_mode = "连续绘画模式"
        canvas_continu_mode_tip = "启用此模式后，绘制完图形后画笔工具不会自动取消，您可以继续使用当前画笔进行连续绘制，提升创作效率"


        vip_subs_result_back = "返回"
        vip_subs_success = "感谢您的订阅！"
        vip_subs_success_msg = "您成功解锁了所有图形。"

        // The {type} token sits in the middle of the question and is stored unexpanded.
        account_bind_cancel_msg = "解绑后，您将不能使用{type}登录轻快标图，您是否确认解绑？"
        account_bind_cancel = "解除绑定"
        account_bind_wx = "微信账号"
        account_bind_google ="Google 账号"
        account_bind_cancel_wx = "解绑微信登录"
        account_bind_cancel_google = "解绑 Google 账号"
        account_bind_types = "登录方式"
        account_bind_hw = "华为账号"
        account_bind_cancel_hw = "解绑华为登录"
        account_bind_cancel_unique = "您请求解绑的登录方式是唯一的登录方式，不支持解绑"
            // Being a raw string, it goes through no escape processing. It is written on one line,
            // so the extra indentation before the property name does not enter the value.
            account_bind_cancel_tip     = """<p>解绑前，建议确认剩余的登录方式依然有效，否则您可能无法再次登录「轻快标图」。</p><p>解绑后，您剩余的登录方式如下：</p>"""
        account_bind_go = "绑定"

        vip_subs_title = "订阅VIP"


        export_as_file = "导出为文件"
        export_as_clip = "导出到剪切板"

        pay_alipay =  "支付宝"
        pay_wechatpay =  "微信支付"
        pay_google = "订阅"
        pay_utools = "购买"

        googleplay_cancel = "用户取消支付"
        googleplay_error = "google pay 未知错误"
        googleplay_loadSubsError = "无法加载订阅商品"
        googleplay_noProduct = "指定商品不存在"

        setting_graph= "图形属性"

        graph_gradient = "渐变背景"

        export_scale_tip = "图片模糊？图片太大？试试拖动标尺改变图片尺寸"

        gift_accept="领取"

        permission_storage="需要您的手机存储权限，以便存储导出的图片"

        permission_required = "请求权限"

        permission_denied="权限不足"

        graph_group_image = "贴图"
        graph_group_ruler = "尺规"
        graph_group_callout = "引出"
        graph_group_zoom = "放大镜"
        graph_group_base = "基础"



        media_picker_title = "选择图片"
        // Duplicates media_picker_title one line above, with the same text under a second name.
        mediapicker_title = "选择图片"

        media_access = "读写相册文件"
        media_camera = "使用相机"
        media_support = "仅支持 png/jpg/gif/svg 格式"
        media_takePhoto = "拍照"

        mediapicker_empty_title="没有图片"
        mediapicker_empty_desc="您的设备相册似乎没有图片，您可以选择拍摄照片以继续"

        // These permission notices name the app in full, so they follow any change to app_name
        // only through manual edits.
        mediapicker_notify_media="轻快标图需要您的照片访问权限，这样才能读取图片进行编辑"
        mediapicker_notify_storage="轻快标图需要您的外部存储权限，以便存储拍照的图片"
        mediapicker_notify_storage_compress="轻快标图需要您的外部存储权限，以便存储压缩的图片到公共目录"

        mediapicker_notify_camera="轻快标图需要您的相机权限，这样才能拍照进行编辑"
        media_process="正在处理图片"

        media_uploading ="上传图片"


        media_camera_fail = "出错了，未能拍摄成功"


        lockCanvas = "锁定画布"



        export_render ="正在渲染图片"

        vip_payFail = "支付失败"

        order_status_expired = "过期"
        order_status_actived = "有效"

        // The {name} token sits inside a div with class name, so these three order titles are HTML
        // fragments as well as templates.
        order_subs_title = "订阅了<div class='name'>{name}</div>"
        order_onetime_title = "购买了<div class='name'>{name}</div>"
        order_gift_title = "领取礼物<div class='name'>{name}</div>"

        upload_novip ="上传图片为VIP功能"


        vip_desc = "会员权益"

        vip_first_signin = "首次登录送 7 天会员"


        vip_purchase = "购买会员"

        // If {discount} were replaced by 8, the label would read 8折, which in Chinese pricing
        // means paying 80 percent of the list price.
        vip_discount = "{discount}折"
        vip_plan = "会员套餐"


        suggested = "推荐"

        upload = "上传"

        go_upgrade="前往升级"


        account_social_email ="电子邮箱"

        account_social_wx ="微信账号"

        account_social_hw ="华为账号"

        account_social_google ="Google"

        social_wechat = "微信"

        social_x = "X"

        vip_sub_current ="当前订阅"

        // {time} stands alone before the full stop, so whatever fills it supplies its own unit
        // text.
        vip_remaining = "VIP 账号剩余 {time}。"

        upload_canvas = "上传画布"


        uploading_canvas = "上传画布中"

        upload_fail = "上传失败"

        share = "分享"

        vip_onetime_success = "感谢您购买 VIP！"
        // Two tokens, {months} and {days}, appear in one sentence. Both must survive any
        // rewording, and their order in the sentence may change.
        vip_onetime_success_msg = "成功购买 {months} 个月({days} 天) VIP。"


        vip_thank = "感谢购买"


        graph_step = "步骤"


        grant_manual = "手动授权"

        grant_terminate = "不使用该功能"

        grant_again = "再次授权"

        grant_reject = "本功能需要的以下权限已被禁止"

        // An HTML fragment whose 1GB, five-device and 800×800 figures are prose only.
        // vip_right_nomark repeats 800×800, so a change to the export size must be made in both
        // strings.
        vip_license ="<p>购买会员后，您将获得以下权益：</p>" +
                    "<ul>" +
                    "    <li>云端存储，多设备同步。目前云存储容量最大 1GB，会员失效后，您仍可以编辑和导出云画布，但是不支持上传图片和新建云画布</li>" +
                    "    <li>解锁所有会员专属图形。包括新版本增加的会员专属图形</li>" +
                    "    <li>无水印导出大图(800×800)</li>" +
                    "</ul>" +
                    "<p>目前，一个账号最多只能在 5 台设备上登录，如果超过 5 台设备登录，则最早登录的设备将会自动退出登录。</p>" +
                    "<p>会员服务属于虚拟商品，购买成功后暂不支持退款。如遇到问题可以联系我们，我们会帮助您解决问题。</p>" +
                    "<p>感谢您的支持。</p>"

        vip_license_title = "会员服务协议"

        vip_purchaseTitle ="轻快标图高级版"

        // The span carries class vip-license as its only marker. No link target is stored in the
        // string.
        vip_license_tip ="了解并同意<span class='vip-license'>《会员服务协议》</span>"

        vip_right_nomark = "无水印导出大图(800×800)"
        vip_right_sync = "云端存储，多设备同步"
        vip_right_unlock = "解锁所有会员专属图形"

        other = "其他"

        platform_coming = "敬请期待"
        platform_huawei = "华为"
        platform_kuan = "酷安"
        platform_oppo = "OPPO"
        // Tells the user to search an app store for the app name, so the name quoted here must
        // match app_name.
        platform_search = "应用市场搜索：轻快标图"
        platform_vivo = "vivo"
        platform_xiaomi = "小米"

        update_check = "检测更新"
        update_checking = "正在检测更新..."
        // update_currentV and update_lastV are bare words with no placeholder, so no version
        // number is inserted through these strings.
        update_currentV = "当前"
        update_lastV = "最新"
        update_noUpdate = "已是最新版本"
    }
}
