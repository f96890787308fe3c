package app.phrase.data;

import com.analytics.event.core.EventLogger;

/**
 * Stateless wrapper over EventLogger. Each method fires one fixed event name with no parameters.
 * The string literals are the contract with the analytics backend. Methods can be renamed freely,
 * but changing a string starts a new event series.
 */
public final class EventTracker {
  /**
   * Single shared instance. No state, so it can be called from any caller.
   */
  public static final EventTracker INSTANCE = new EventTracker();

  public void trackLotteryGiftcoinAdShow() {
    EventLogger.INSTANCE.onEvent("lottery_giftcoin_ad_show");
  }

  public void trackTaskVideoadShow() {
    EventLogger.INSTANCE.onEvent("task_videoad_show");
  }

  public void trackLotteryGiftcoinShow() {
    EventLogger.INSTANCE.onEvent("lottery_giftcoin_show");
  }

  public void trackLotteryMsgShowAll() {
    EventLogger.INSTANCE.onEvent("lottery_msg_show_all");
  }

  /**
   * The event name differs in wording from the method name ("popright_double"). The literal is
   * what gets recorded.
   */
  public void trackIdiomPopRightDouble() {
    EventLogger.INSTANCE.onEvent("idiom_popright_double");
  }

  public void trackIdiomShow() {
    EventLogger.INSTANCE.onEvent("idiom_show");
  }

  public void trackLotteryRedpacketcoinShow() {
    EventLogger.INSTANCE.onEvent("lottery_redpacketcoin_show");
  }

  public void trackWatchVideoGetRewardClose() {
    EventLogger.INSTANCE.onEvent("watch_video_get_reward_close");
  }

  public void trackScratchcardShow() {
    EventLogger.INSTANCE.onEvent("scratchcard_show");
  }

  /**
   * The "_show_all" events are separate names from the plain "_show" events. Firing one does not
   * count toward the other.
   */
  public void trackIdiomMsgShowAll() {
    EventLogger.INSTANCE.onEvent("idiom_msg_show_all");
  }

  public void trackLotteryTopbarBackhomeClick() {
    EventLogger.INSTANCE.onEvent("lottery_topbar_backhome_click");
  }

  public void trackVideoadPopButtongetClick() {
    EventLogger.INSTANCE.onEvent("videoad_pop_buttonget_click");
  }

  public void trackWatchVideoRewardClick() {
    EventLogger.INSTANCE.onEvent("watch_video_reward_click");
  }

  /**
   * The draw buttons each have their own event (5, 15, 30). The plain "lottery_draw" below is
   * another separate name.
   */
  public void trackLotteryDraw15Click() {
    EventLogger.INSTANCE.onEvent("lottery_draw15_click");
  }

  public void trackGodWealthMoreRewardClose() {
    EventLogger.INSTANCE.onEvent("god_wealth_more_reward_close");
  }

  public void trackGodWealthRewardShow() {
    EventLogger.INSTANCE.onEvent("god_wealth_reward_show");
  }

  public void trackWatchVideoRewardClose() {
    EventLogger.INSTANCE.onEvent("watch_video_reward_close");
  }

  public void trackGodWealthMoreRewardClick() {
    EventLogger.INSTANCE.onEvent("god_wealth_more_reward_click");
  }

  public void trackLotteryShow() {
    EventLogger.INSTANCE.onEvent("lottery_show");
  }

  public void trackCashoutPopButtoncloseClick() {
    EventLogger.INSTANCE.onEvent("cashout_pop_buttonclose_click");
  }

  public void trackRulesShow() {
    EventLogger.INSTANCE.onEvent("rules_show");
  }

  public void trackIdiomAdClick() {
    EventLogger.INSTANCE.onEvent("idiom_ad_click");
  }

  /**
   * The video-ad show events carry their entry point in the name (dialog, task, make_money, icon).
   * Adding an entry point needs a new name here.
   */
  public void trackDialogIdiomVideoadShow() {
    EventLogger.INSTANCE.onEvent("dialog_idiom_videoad_show");
  }

  public void trackLotteryDraw() {
    EventLogger.INSTANCE.onEvent("lottery_draw");
  }

  public void trackCashoutPopButtontakeClick() {
    EventLogger.INSTANCE.onEvent("cashout_pop_buttontake_click");
  }

  public void trackDialogLotteryVideoadShow() {
    EventLogger.INSTANCE.onEvent("dialog_lottery_videoad_show");
  }

  public void trackLuckyRedpackageGetRewardShow() {
    EventLogger.INSTANCE.onEvent("lucky_redpackage_get_reward_show");
  }

  public void trackLotteryVideoadShow() {
    EventLogger.INSTANCE.onEvent("lottery_videoad_show");
  }

  public void trackIdiomTopbarBackhomeClick() {
    EventLogger.INSTANCE.onEvent("idiom_topbar_backhome_click");
  }

  public void trackIdiomChoosewordClick() {
    EventLogger.INSTANCE.onEvent("idiom_chooseword_click");
  }

  public void trackLuckyRedpackageMoreRewardClick() {
    EventLogger.INSTANCE.onEvent("lucky_redpackage_more_reward_click");
  }

  public void trackTaskIdiomVideoadShow() {
    EventLogger.INSTANCE.onEvent("task_idiom_videoad_show");
  }

  public void trackIdiomPopRightShow() {
    EventLogger.INSTANCE.onEvent("idiom_popright_show");
  }

  public void trackVideoadPopButtoncloseClick() {
    EventLogger.INSTANCE.onEvent("videoad_pop_buttonclose_click");
  }

  public void trackLotteryGiftcoinAdClickClick() {
    EventLogger.INSTANCE.onEvent("lottery_giftcoin_ad_click_click");
  }

  public void trackMakeMoneyLotteryVideoadShow() {
    EventLogger.INSTANCE.onEvent("make_money_lottery_videoad_show");
  }

  public void trackIconLotteryVideoadShow() {
    EventLogger.INSTANCE.onEvent("icon_lottery_videoad_show");
  }

  public void trackMakeMoneyIdiomVideoadShow() {
    EventLogger.INSTANCE.onEvent("make_money_idiom_videoad_show");
  }

  public void trackLotteryVideoadShowAll() {
    EventLogger.INSTANCE.onEvent("lottery_videoad_show_all");
  }

  public void trackIdiomVideoadShowAll() {
    EventLogger.INSTANCE.onEvent("idiom_videoad_show_all");
  }

  public void trackVideoadPopShow() {
    EventLogger.INSTANCE.onEvent("videoad_pop_show");
  }

  public void trackIdiomAdShow() {
    EventLogger.INSTANCE.onEvent("idiom_ad_show");
  }

  public void trackLotteryRedpacketcoinButtonopenClick() {
    EventLogger.INSTANCE.onEvent("lottery_redpacketcoin_buttonopen_click");
  }

  public void trackLotteryDraw30Click() {
    EventLogger.INSTANCE.onEvent("lottery_draw30_click");
  }

  public void trackMakeMoneyVideoadShow() {
    EventLogger.INSTANCE.onEvent("make_money_videoad_show");
  }

  public void trackWatchVideoMoreRewardClick() {
    EventLogger.INSTANCE.onEvent("watch_video_more_reward_click");
  }

  public void trackScratchcardClick() {
    EventLogger.INSTANCE.onEvent("scratchcard_click");
  }

  public void trackWatchVideoGetRewardShow() {
    EventLogger.INSTANCE.onEvent("watch_video_get_reward_show");
  }

  public void trackIdiomPopwrongNext() {
    EventLogger.INSTANCE.onEvent("idiom_popwrong_next");
  }

  public void trackWatchVideoRewardShow() {
    EventLogger.INSTANCE.onEvent("watch_video_reward_show");
  }

  public void trackLotteryDraw5Click() {
    EventLogger.INSTANCE.onEvent("lottery_draw5_click");
  }

  /**
   * Independent of "videoad_pop_show" and the per-feature "_videoad_show_all" names.
   */
  public void trackVideoadShowAll() {
    EventLogger.INSTANCE.onEvent("videoad_show_all");
  }

  public void trackLuckyRedpackageGetRewardClose() {
    EventLogger.INSTANCE.onEvent("lucky_redpackage_get_reward_close");
  }

  public void trackLotterySmallcoinShow() {
    EventLogger.INSTANCE.onEvent("lottery_smallcoin_show");
  }

  public void trackTaskLotteryVideoadShow() {
    EventLogger.INSTANCE.onEvent("task_lottery_videoad_show");
  }

  public void trackCashoutPopShow() {
    EventLogger.INSTANCE.onEvent("cashout_pop_show");
  }

  public void trackLotterySmallcoinDoubleClick() {
    EventLogger.INSTANCE.onEvent("lottery_smallcoin_double_click");
  }
}
