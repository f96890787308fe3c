/*
 * Gives the app one no-argument method per analytics event, each passing a fixed event name to the
 * shared EventLogger instance and returning nothing. The class keeps no state of its own, so the
 * calls can come in any order and as often as needed, and each call logs once. The string literal
 * is what gets recorded, not the method name: renaming a method leaves the logged name as it was,
 * while editing a literal changes it.
 */
package app.phrase.data;

import app.analytics.event.core.EventLogger;

public final class EventTracker {
  /**
   * Shared access point for callers. The class has no fields, so a separately constructed instance
   * would log exactly the same names.
   */
  public static final EventTracker INSTANCE = new EventTracker();

  /**
   * EventLogger.instance is read on every call rather than cached, so it has to be set before the
   * first tracking call. If it is null at that moment, the call throws NullPointerException.
   */
  public void trackLotteryGiftcoinAdShow() {
    EventLogger.instance.logEvent("lottery_giftcoin_ad_show");
  }

  public void trackTaskVideoadShow() {
    EventLogger.instance.logEvent("task_videoad_show");
  }

  public void trackLotteryGiftcoinShow() {
    EventLogger.instance.logEvent("lottery_giftcoin_show");
  }

  public void trackLotteryMsgShowAll() {
    EventLogger.instance.logEvent("lottery_msg_show_all");
  }

  /**
   * The method name splits Pop and Right, but the logged name joins them as popright, so searching
   * for this event needs the literal form.
   */
  public void trackIdiomPopRightDouble() {
    EventLogger.instance.logEvent("idiom_popright_double");
  }

  public void trackIdiomShow() {
    EventLogger.instance.logEvent("idiom_show");
  }

  public void trackLotteryRedpacketcoinShow() {
    EventLogger.instance.logEvent("lottery_redpacketcoin_show");
  }

  /**
   * This event is separate from trackWatchVideoRewardClose, because get_reward_close and
   * reward_close are two different logged names.
   */
  public void trackWatchVideoGetRewardClose() {
    EventLogger.instance.logEvent("watch_video_get_reward_close");
  }

  public void trackScratchcardShow() {
    EventLogger.instance.logEvent("scratchcard_show");
  }

  public void trackIdiomMsgShowAll() {
    EventLogger.instance.logEvent("idiom_msg_show_all");
  }

  public void trackLotteryTopbarBackhomeClick() {
    EventLogger.instance.logEvent("lottery_topbar_backhome_click");
  }

  public void trackVideoadPopButtongetClick() {
    EventLogger.instance.logEvent("videoad_pop_buttonget_click");
  }

  public void trackWatchVideoRewardClick() {
    EventLogger.instance.logEvent("watch_video_reward_click");
  }

  /**
   * This is one of four draw events: lottery_draw plus the draw5, draw15 and draw30 click names.
   * Each method logs only its own literal, and no count is passed as data.
   */
  public void trackLotteryDraw15Click() {
    EventLogger.instance.logEvent("lottery_draw15_click");
  }

  public void trackGodWealthMoreRewardClose() {
    EventLogger.instance.logEvent("god_wealth_more_reward_close");
  }

  public void trackGodWealthRewardShow() {
    EventLogger.instance.logEvent("god_wealth_reward_show");
  }

  public void trackWatchVideoRewardClose() {
    EventLogger.instance.logEvent("watch_video_reward_close");
  }

  public void trackGodWealthMoreRewardClick() {
    EventLogger.instance.logEvent("god_wealth_more_reward_click");
  }

  public void trackLotteryShow() {
    EventLogger.instance.logEvent("lottery_show");
  }

  public void trackCashoutPopButtoncloseClick() {
    EventLogger.instance.logEvent("cashout_pop_buttonclose_click");
  }

  public void trackRulesShow() {
    EventLogger.instance.logEvent("rules_show");
  }

  public void trackIdiomAdClick() {
    EventLogger.instance.logEvent("idiom_ad_click");
  }

  public void trackDialogIdiomVideoadShow() {
    EventLogger.instance.logEvent("dialog_idiom_videoad_show");
  }

  /**
   * Logs the bare lottery_draw name, with no number and no click suffix, so it is counted apart
   * from the numbered draw clicks.
   */
  public void trackLotteryDraw() {
    EventLogger.instance.logEvent("lottery_draw");
  }

  public void trackCashoutPopButtontakeClick() {
    EventLogger.instance.logEvent("cashout_pop_buttontake_click");
  }

  public void trackDialogLotteryVideoadShow() {
    EventLogger.instance.logEvent("dialog_lottery_videoad_show");
  }

  public void trackLuckyRedpackageGetRewardShow() {
    EventLogger.instance.logEvent("lucky_redpackage_get_reward_show");
  }

  public void trackLotteryVideoadShow() {
    EventLogger.instance.logEvent("lottery_videoad_show");
  }

  public void trackIdiomTopbarBackhomeClick() {
    EventLogger.instance.logEvent("idiom_topbar_backhome_click");
  }

  public void trackIdiomChoosewordClick() {
    EventLogger.instance.logEvent("idiom_chooseword_click");
  }

  public void trackLuckyRedpackageMoreRewardClick() {
    EventLogger.instance.logEvent("lucky_redpackage_more_reward_click");
  }

  public void trackTaskIdiomVideoadShow() {
    EventLogger.instance.logEvent("task_idiom_videoad_show");
  }

  public void trackIdiomPopRightShow() {
    EventLogger.instance.logEvent("idiom_popright_show");
  }

  public void trackVideoadPopButtoncloseClick() {
    EventLogger.instance.logEvent("videoad_pop_buttonclose_click");
  }

  /**
   * The literal ends in click_click, matching the method name as it stands. Editing only one of
   * the two breaks the direct mapping from a call to its logged name.
   */
  public void trackLotteryGiftcoinAdClickClick() {
    EventLogger.instance.logEvent("lottery_giftcoin_ad_click_click");
  }

  public void trackMakeMoneyLotteryVideoadShow() {
    EventLogger.instance.logEvent("make_money_lottery_videoad_show");
  }

  public void trackIconLotteryVideoadShow() {
    EventLogger.instance.logEvent("icon_lottery_videoad_show");
  }

  public void trackMakeMoneyIdiomVideoadShow() {
    EventLogger.instance.logEvent("make_money_idiom_videoad_show");
  }

  /**
   * There are five show_all names (lottery and idiom msg, lottery and idiom videoad, plain
   * videoad). Each one is a separate event, and none of these methods logs any of the others.
   */
  public void trackLotteryVideoadShowAll() {
    EventLogger.instance.logEvent("lottery_videoad_show_all");
  }

  public void trackIdiomVideoadShowAll() {
    EventLogger.instance.logEvent("idiom_videoad_show_all");
  }

  public void trackVideoadPopShow() {
    EventLogger.instance.logEvent("videoad_pop_show");
  }

  public void trackIdiomAdShow() {
    EventLogger.instance.logEvent("idiom_ad_show");
  }

  public void trackLotteryRedpacketcoinButtonopenClick() {
    EventLogger.instance.logEvent("lottery_redpacketcoin_buttonopen_click");
  }

  public void trackLotteryDraw30Click() {
    EventLogger.instance.logEvent("lottery_draw30_click");
  }

  /**
   * This name is logged separately from the make_money_lottery and make_money_idiom videoad
   * variants, and calling one does not log the others.
   */
  public void trackMakeMoneyVideoadShow() {
    EventLogger.instance.logEvent("make_money_videoad_show");
  }

  public void trackWatchVideoMoreRewardClick() {
    EventLogger.instance.logEvent("watch_video_more_reward_click");
  }

  public void trackScratchcardClick() {
    EventLogger.instance.logEvent("scratchcard_click");
  }

  public void trackWatchVideoGetRewardShow() {
    EventLogger.instance.logEvent("watch_video_get_reward_show");
  }

  public void trackIdiomPopwrongNext() {
    EventLogger.instance.logEvent("idiom_popwrong_next");
  }

  public void trackWatchVideoRewardShow() {
    EventLogger.instance.logEvent("watch_video_reward_show");
  }

  public void trackLotteryDraw5Click() {
    EventLogger.instance.logEvent("lottery_draw5_click");
  }

  public void trackVideoadShowAll() {
    EventLogger.instance.logEvent("videoad_show_all");
  }

  public void trackLuckyRedpackageGetRewardClose() {
    EventLogger.instance.logEvent("lucky_redpackage_get_reward_close");
  }

  public void trackLotterySmallcoinShow() {
    EventLogger.instance.logEvent("lottery_smallcoin_show");
  }

  public void trackTaskLotteryVideoadShow() {
    EventLogger.instance.logEvent("task_lottery_videoad_show");
  }

  public void trackCashoutPopShow() {
    EventLogger.instance.logEvent("cashout_pop_show");
  }

  /**
   * Pairs with trackLotterySmallcoinShow, but the show and the double click are recorded under two
   * different names. Comparing them needs both calls to be made.
   */
  public void trackLotterySmallcoinDoubleClick() {
    EventLogger.instance.logEvent("lottery_smallcoin_double_click");
  }
}
