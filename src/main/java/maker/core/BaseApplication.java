/*
 * Sets up the application at startup: it publishes itself through AppHolder, loads the app config
 * into a static field, applies the theme from the loaded config, and then fills the skin manager's
 * style table. Each entry ties a style key to one or more pairs of a SkinAttr and a theme
 * attribute. Views can then be reskinned from the current theme.
 */
package maker.core;

import collection.Pairs;

import config.ConfigStore;

import holder.AppHolder;

import model.AppConfig;

import site.evvevel.www.R;

import skin.SkinApplication;
import skin.SkinAttr;
import skin.SkinManager;

import tuple.Tuple2;

public final class BaseApplication extends SkinApplication {

    /**
     * Set once in onCreate from ConfigStore and shared statically. It is null until onCreate has
     * run.
     */
    public static AppConfig config;

    @Override
    public final void onCreate() {
        super.onCreate();
        AppHolder.app = this;
        config = ConfigStore.load(this); // init app config
        // The theme resource comes from a config obtained by a second ConfigStore.load call, not
        // from the config field.
        setTheme(ConfigStore.load(this).getThemeRes());
        SkinManager rs = this.skinManager;
        // Status bar, navigation bar and title bar all map backgroundColor to the same mk_l0_bg_1
        // attribute.
        rs.styleAttrs.put("mk_status_bar", Pairs.of(new Tuple2[]{new Tuple2<>(SkinAttr.backgroundColor, R.attr.mk_l0_bg_1)}));
        rs.styleAttrs.put("mk_nav_bar", Pairs.of(new Tuple2[]{new Tuple2<>(SkinAttr.backgroundColor, R.attr.mk_l0_bg_1)}));
        rs.styleAttrs.put("mk_title_bar", Pairs.of(new Tuple2[]{new Tuple2<>(SkinAttr.backgroundColor, R.attr.mk_l0_bg_1)}));
        // Icon buttons get two pairs: hint text from mk_color and a background ripple from the
        // platform colorControlHighlight.
        rs.styleAttrs.put("mk_icon_btn", Pairs.of(new Tuple2[]{
                new Tuple2<>(SkinAttr.hintTextColor, R.attr.mk_color),
                new Tuple2<>(SkinAttr.backgroundRipple, android.R.attr.colorControlHighlight)
        }));
        rs.styleAttrs.put("mk_win_bg", Pairs.of(new Tuple2[]{new Tuple2<>(SkinAttr.backgroundColor, R.attr.mk_l0_bg)}));
        // This entry is the same as mk_l0_bg_0 plus a foreground ripple, so a view keeps its
        // background and shows touch feedback on top.
        rs.styleAttrs.put("mk_l0_bg_click", Pairs.of(new Tuple2[]{
                new Tuple2<>(SkinAttr.backgroundColor, R.attr.mk_l0_bg),
                new Tuple2<>(SkinAttr.foregroundRipple, android.R.attr.colorControlHighlight)
        }));
        rs.styleAttrs.put("mk_l0_bg_0", Pairs.of(new Tuple2[]{new Tuple2<>(SkinAttr.backgroundColor, R.attr.mk_l0_bg)}));
        rs.styleAttrs.put("mk_l0_bg_1", Pairs.of(new Tuple2[]{new Tuple2<>(SkinAttr.backgroundColor, R.attr.mk_l0_bg_1)}));
        rs.styleAttrs.put("mk_color", Pairs.of(new Tuple2[]{
                new Tuple2<>(SkinAttr.textColor, R.attr.mk_color),
                new Tuple2<>(SkinAttr.hintTextColor, R.attr.mk_color)
        }));
        rs.styleAttrs.put("mk_primary_bg", Pairs.of(new Tuple2[]{
                new Tuple2<>(SkinAttr.backgroundTint, R.attr.mk_primary_bg)
        }));
        rs.styleAttrs.put("mk_color_2", Pairs.of(new Tuple2[]{
                new Tuple2<>(SkinAttr.textColor, R.attr.mk_color_2)
        }));
    }
}
