/*
 * Records user actions for analytics. Every method passes one fixed event name, each beginning
 * with Z_, to the shared EventLogger.instance and returns nothing. The class keeps no state and
 * its methods take no arguments, so they can be called from anywhere and in any order, and each
 * call makes exactly one logEvent call. Event names follow screen and action, covering the camera,
 * photo, photo confirm and result pages, age and childhood options, gender choice, the wallpaper
 * and background flows, the cutout editor and the return popup.
 */
package app.main.common.data.stats;

import app.analytics.event.core.EventLogger;

/**
 * The class is final and has no fields apart from instance. Its implicit public constructor still
 * lets callers create more objects, but these behave the same because no method reads instance
 * state.
 */
public final class EventReporter {

    /**
     * Callers use this shared reference. It is created when the class is initialised and, being
     * final, is never replaced.
     */
    public static final EventReporter instance = new EventReporter();

    /**
     * Only the string literal reaches EventLogger, never the method name. Renaming a method
     * changes nothing that is logged, while editing a literal makes every later call send a
     * different event name.
     */
    public final void trackWallpaperPreviewUseClick() {
        EventLogger.instance.logEvent("Z_wallpaper_preview_use_click");
    }

    /**
     * Background methods send literals written as backgroud, and the text is passed exactly as
     * written. A search for these events in logged data must use the literal's spelling, not the
     * method name.
     */
    public final void trackBackgroundPreviewPageShow() {
        EventLogger.instance.logEvent("Z_backgroud_preview_page_show");
    }

    /**
     * Each childhood option (10, 20, 30 and oimage) has its own method and literal rather than one
     * method with a parameter. Adding an option therefore means adding both a method and a new
     * event string.
     */
    public final void trackChildhood20Click() {
        EventLogger.instance.logEvent("Z_childhood_20_click");
    }

    public final void trackBackgroundPreviewUseClick() {
        EventLogger.instance.logEvent("Z_backgroud_preview_use_click");
    }

    /**
     * Nothing here links this event to trackReturnPopupShow or trackReturnPopupCancel. Any pairing
     * of a shown popup with its confirm or cancel outcome depends entirely on where callers place
     * the calls.
     */
    public final void trackReturnPopupConfirm() {
        EventLogger.instance.logEvent("Z_return_popup_confirm");
    }

    public final void trackResultPageShareClick() {
        EventLogger.instance.logEvent("Z_result_page_share_click");
    }

    public final void trackPhotoPagePhotoClick() {
        EventLogger.instance.logEvent("Z_photo_page_photo_click");
    }

    /**
     * In cancel literals the word appears as cannel, as in Z_backgroud_save_floating_cannel_click
     * here, while the method name says Cancel. When matching logged events to this method, go by
     * the literal.
     */
    public final void trackBackgroundSaveFloatingCancelClick() {
        EventLogger.instance.logEvent("Z_backgroud_save_floating_cannel_click");
    }

    /**
     * The cutout quit popup has three events (show, yes and cancel), and all three literals write
     * quitpopups as one word.
     */
    public final void trackBackgroundCutoutQuitPopupsYesClick() {
        EventLogger.instance.logEvent("Z_backgroud_cutout_quitpopups_yes_click");
    }

    public final void trackWallpaperPreviewPageReturn() {
        EventLogger.instance.logEvent("Z_wallpaper_preview_page_return");
    }

    public final void trackWallpaperFlowPhotoClick() {
        EventLogger.instance.logEvent("Z_wallpaper_flow_photo_click");
    }

    public final void trackBackgroundCutoutWireframeClick() {
        EventLogger.instance.logEvent("Z_backgroud_cutout_wireframe_click");
    }

    public final void trackWallpaperPreviewFloatingLockClick() {
        EventLogger.instance.logEvent("Z_wallpaper_preview_floating_lock_click");
    }

    public final void trackBackgroundSaveFloatingMomentsClick() {
        // Moments is the only capitalised word among these literals. Names go to the logger
        // unchanged, so letter case matters wherever event names are later compared.
        EventLogger.instance.logEvent("Z_backgroud_save_floating_Moments_click");
    }

    public final void trackHomeAgedClick() {
        EventLogger.instance.logEvent("Z_home_aged_click");
    }

    public final void trackCameraPageShow() {
        EventLogger.instance.logEvent("Z_camera_page_show");
    }

    public final void trackBackgroundCutoutQuitPopupsShow() {
        EventLogger.instance.logEvent("Z_backgroud_cutout_quitpopups_show");
    }

    public final void trackPhotoConfirmPageShow() {
        EventLogger.instance.logEvent("Z_photo_confirm_page_show");
    }

    public final void trackPhotoPageModelClick() {
        EventLogger.instance.logEvent("Z_photo_page_model_click");
    }

    public final void trackBackgroundSavePageShow() {
        EventLogger.instance.logEvent("Z_backgroud_save_page_show");
    }

    /**
     * In this literal lockanddesktop is one word. Lock, desktop and lockanddesktop each send a
     * separate event, so a combined choice is not logged as the lock and desktop events together.
     */
    public final void trackWallpaperPreviewFloatingLockAndDesktopClick() {
        EventLogger.instance.logEvent("Z_wallpaper_preview_floating_lockanddesktop_click");
    }

    public final void trackChildhoodOimageClick() {
        EventLogger.instance.logEvent("Z_childhood_oimage_click");
    }

    public final void trackWallpaperPreviewFloatingCancelClick() {
        EventLogger.instance.logEvent("Z_wallpaper_preview_floating_cannel_click");
    }

    public final void trackHomeChildhoodClick() {
        EventLogger.instance.logEvent("Z_home_childhood_click");
    }

    public final void trackBackgroundPhotoPageReturn() {
        EventLogger.instance.logEvent("Z_backgroud_photo_page_return");
    }

    public final void trackBackgroundCutoutCancelClick() {
        EventLogger.instance.logEvent("Z_backgroud_cutout_cannel_click");
    }

    public final void trackBackgroundCutoutLoadingShow() {
        EventLogger.instance.logEvent("Z_backgroud_cutout_loading_show");
    }

    public final void trackHomeGenderClick() {
        EventLogger.instance.logEvent("Z_home_gender_click");
    }

    public final void trackBackgroundCutoutAddClick() {
        EventLogger.instance.logEvent("Z_backgroud_cutout_add_click");
    }

    public final void trackBackgroundSaveFloatingShow() {
        EventLogger.instance.logEvent("Z_backgroud_save_floating_show");
    }

    /**
     * Like the childhood options, each age option (50, 60, 70, 80 and oimage) is a separate method
     * with its own fixed literal.
     */
    public final void trackAged50Click() {
        EventLogger.instance.logEvent("Z_aged_50_click");
    }

    public final void trackCameraPagePhotoClick() {
        EventLogger.instance.logEvent("Z_camera_page_photo_click");
    }

    public final void trackBackgroundCutoutPageShow() {
        EventLogger.instance.logEvent("Z_backgroud_cutout_page_show");
    }

    public final void trackAged80Click() {
        EventLogger.instance.logEvent("Z_aged_80_click");
    }

    public final void trackScanPageReturn() {
        EventLogger.instance.logEvent("Z_scan_page_return");
    }

    public final void trackBackgroundPhotoPagePhotoClick() {
        EventLogger.instance.logEvent("Z_backgroud_photo_page_photo_click");
    }

    public final void trackAged60Click() {
        EventLogger.instance.logEvent("Z_aged_60_click");
    }

    public final void trackAgedOimageClick() {
        EventLogger.instance.logEvent("Z_aged_oimage_click");
    }

    /**
     * The camera agreement has show, click and close events. Nothing here guards against repeat
     * calls, so each call produces its own logEvent call.
     */
    public final void trackCameraAgreementShow() {
        EventLogger.instance.logEvent("Z_camera_agreement_show");
    }

    public final void trackWallpaperFlowTabClick() {
        EventLogger.instance.logEvent("Z_wallpaper_flow_tab_click");
    }

    public final void trackWallpaperPreviewCutClick() {
        EventLogger.instance.logEvent("Z_wallpaper_preview_cut_click");
    }

    public final void trackBackgroundSaveShareClick() {
        EventLogger.instance.logEvent("Z_backgroud_save_share_click");
    }

    public final void trackBackgroundFlowPhotoClick() {
        EventLogger.instance.logEvent("Z_backgroud_flow_photo_click");
    }

    public final void trackWallpaperPreviewFloatingDesktopClick() {
        EventLogger.instance.logEvent("Z_wallpaper_preview_floating_desktop_click");
    }

    public final void trackReturnPopupCancel() {
        EventLogger.instance.logEvent("Z_return_popup_cancel");
    }

    public final void trackBackgroundCutoutQuitPopupsCancelClick() {
        EventLogger.instance.logEvent("Z_backgroud_cutout_quitpopups_cannel_click");
    }

    public final void trackCameraPageCameraClick() {
        EventLogger.instance.logEvent("Z_camera_page_camera_click");
    }

    public final void trackCartoonMyselfClick() {
        EventLogger.instance.logEvent("Z_cartoon_myself_click");
    }

    public final void trackBackgroundCutoutSaveClick() {
        EventLogger.instance.logEvent("Z_backgroud_cutout_save_click");
    }

    public final void trackScanPageShow() {
        EventLogger.instance.logEvent("Z_scan_page_show");
    }

    public final void trackPhotoPageShow() {
        EventLogger.instance.logEvent("Z_photo_page_show");
    }

    public final void trackChildhood30Click() {
        EventLogger.instance.logEvent("Z_childhood_30_click");
    }

    public final void trackWallpaperPreviewPageShow() {
        EventLogger.instance.logEvent("Z_wallpaper_preview_page_show");
    }

    public final void trackReturnPopupShow() {
        EventLogger.instance.logEvent("Z_return_popup_show");
    }

    public final void trackBackgroundPreviewPageReturn() {
        EventLogger.instance.logEvent("Z_backgroud_preview_page_return");
    }

    public final void trackCameraPageLensClick() {
        EventLogger.instance.logEvent("Z_camera_page_lens_click");
    }

    public final void trackWallpaperPreviewUnlockClick() {
        EventLogger.instance.logEvent("Z_wallpaper_preview_unlock_click");
    }

    public final void trackPhotoConfirmPageReturn() {
        EventLogger.instance.logEvent("Z_photo_confirm_page_return");
    }

    public final void trackBackgroundCutoutPageReturn() {
        EventLogger.instance.logEvent("Z_backgroud_cutout_page_return");
    }

    public final void trackCameraPageEffectClick() {
        EventLogger.instance.logEvent("Z_camera_page_effect_click");
    }

    /**
     * This literal and the one in trackResultPageAdVideoClick write video as vedio. Logged data
     * will carry that text, not the Video in the method names.
     */
    public final void trackResultPageAdVideoShow() {
        EventLogger.instance.logEvent("Z_result_page_ad_vedio_show");
    }

    public final void trackResultPageShow() {
        EventLogger.instance.logEvent("Z_result_page_show");
    }

    public final void trackCameraAgreementClick() {
        EventLogger.instance.logEvent("Z_camera_agreement_click");
    }

    public final void trackBackgroundFlowTabClick() {
        EventLogger.instance.logEvent("Z_backgroud_flow_tab_click");
    }

    public final void trackResultPageAdVideoClick() {
        EventLogger.instance.logEvent("Z_result_page_ad_vedio_click");
    }

    /**
     * The female and male choices log separate events rather than one gender event with a value,
     * so counting each choice relies on the literal alone.
     */
    public final void trackGenderFemaleClick() {
        EventLogger.instance.logEvent("Z_gender_female_click");
    }

    public final void trackBackgroundCutoutPhotoClick() {
        EventLogger.instance.logEvent("Z_backgroud_cutout_photo_click");
    }

    public final void trackBackgroundSaveFloatingContactsClick() {
        EventLogger.instance.logEvent("Z_backgroud_save_floating_contacts_click");
    }

    public final void trackWallpaperFlowPageShow() {
        EventLogger.instance.logEvent("Z_wallpaper_flow_page_show");
    }

    public final void trackPhotoPageReturn() {
        EventLogger.instance.logEvent("Z_photo_page_return");
    }

    public final void trackBackgroundPhotoPageShow() {
        EventLogger.instance.logEvent("Z_backgroud_photo_page_show");
    }

    public final void trackCameraPageLightClick() {
        EventLogger.instance.logEvent("Z_camera_page_light_click");
    }

    public final void trackHomeCartoonClick() {
        EventLogger.instance.logEvent("Z_home_cartoon_click");
    }

    public final void trackWallpaperPreviewFloatingShow() {
        EventLogger.instance.logEvent("Z_wallpaper_preview_floating_show");
    }

    public final void trackCameraPageReturn() {
        EventLogger.instance.logEvent("Z_camera_page_return");
    }

    /**
     * The literal writes myphoto as one word, whereas the method name splits it as MyPhoto.
     */
    public final void trackPhotoPageMyPhotoClick() {
        EventLogger.instance.logEvent("Z_photo_page_myphoto_click");
    }

    public final void trackHomeBannerClick() {
        EventLogger.instance.logEvent("Z_home_banner_click");
    }

    public final void trackBackgroundCutoutTabClick() {
        EventLogger.instance.logEvent("Z_backgroud_cutout_tab_click");
    }

    public final void trackPhotoConfirmPageConfirm() {
        EventLogger.instance.logEvent("Z_photo_confirm_page_confirm");
    }

    public final void trackBackgroundPreviewCutClick() {
        EventLogger.instance.logEvent("Z_backgroud_preview_cut_click");
    }

    public final void trackGenderMaleClick() {
        EventLogger.instance.logEvent("Z_gender_male_click");
    }

    public final void trackCameraAgreementClose() {
        EventLogger.instance.logEvent("Z_camera_agreement_close");
    }

    public final void trackResultPageSaveClick() {
        EventLogger.instance.logEvent("Z_result_page_save_click");
    }

    public final void trackBackgroundSavePageReturn() {
        EventLogger.instance.logEvent("Z_backgroud_save_page_return");
    }

    public final void trackChildhood10Click() {
        EventLogger.instance.logEvent("Z_childhood_10_click");
    }

    public final void trackAged70Click() {
        EventLogger.instance.logEvent("Z_aged_70_click");
    }

    public final void trackBackgroundSaveGoOnClick() {
        // The literal writes goon as one word where the method name has GoOn. Like every method
        // here, this sends one event and returns without a result.
        EventLogger.instance.logEvent("Z_backgroud_save_goon_click");
    }
}
