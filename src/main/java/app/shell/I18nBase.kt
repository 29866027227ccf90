package app.shell

/**
 * 国际化基类
 */
abstract class I18nBase {
    /**
     * 国际化多语言
     */
    lateinit var i18n: String
}
