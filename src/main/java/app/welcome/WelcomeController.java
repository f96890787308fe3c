/*
 * Runs the startup welcome sequence for one activity, which it holds only weakly: it requests
 * runtime permissions, shows a wallpaper, and shows the welcome dialog unless it was already
 * accepted or the resolved style is "0". Dialog results come back through WelcomeResultCallback
 * and ConfirmResultCallback, which post ConfirmRunnable or ConfirmDialogRunnable to the main
 * thread, so showWelcome and showWelcomeConfirm call each other until a dialog reports -1. Every
 * flow reports through an RxJava Consumer<Integer>, but the dialog and permission flows return
 * without calling it when they find the activity collected. requestPermissions reads whatever
 * array setPermissions last stored, empty by default.
 */
package app.welcome;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.concurrent.Callable;

import app.dialog.WelcomeConfirmDialogFragment;
import app.dialog.WelcomeDialogFragment;
import app.prefs.AppPrefs;
import base.log.VLog;
import core.common.AppConfig;
import app.analytics.event.core.EventLogger;

import io.reactivex.rxjava3.core.Observable;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;
import kotlin.Unit;

/**
 * Welcome页主控制器 - 负责权限请求、壁纸显示以及欢迎对话框和确认对话框的显示
 *
 * <p>使用流程：
 * <ol>
 *     <li>{@link #setPermissions(String[])} 设置所需权限</li>
 *     <li>{@link #requestPermissions} 请求权限</li>
 *     <li>{@link #showWelcome} 显示欢迎对话框，结果不为 -1 时显示确认对话框</li>
 *     <li>{@link #showWelcomeConfirm} 确认对话框结果不为 -1 时重新显示欢迎对话框</li>
 * </ol>
 */
public final class WelcomeController {

    /**
     * Weak so the controller does not keep the activity alive; every flow reads it through
     * getActivity and treats null as gone.
     */
    public final WeakReference<androidx.appcompat.app.AppCompatActivity> activityRef;
    public final VLog.Logger log;

    // ==================== 权限 ====================

    /** 需要请求的权限列表（由外部设置） */
    public String[] permissions = new String[0];

    // ==================== 构造函数 ====================

    /**
     * 构造函数
     *
     * @param activity Activity实例
     */
    public WelcomeController(androidx.appcompat.app.AppCompatActivity activity) {
        this.log = VLog.scoped("startup");
        this.activityRef = new WeakReference<>(activity);
    }

    // ==================== 公共API ====================

    /**
     * 显示欢迎界面流程
     *
     * <p>流程：
     * <ol>
     *     <li>检查欢迎页是否已接受（记录值 &gt; 1000）</li>
     *     <li>解析欢迎页样式，样式为 "0" 时不显示</li>
     *     <li>显示欢迎对话框</li>
     *     <li>对话框结果不为 -1 时在主线程显示确认对话框</li>
     * </ol>
     *
     * @param onResult 结果回调，不显示或取消时参数为 -1
     */
    public void showWelcome(final io.reactivex.rxjava3.functions.Consumer<Integer> onResult) {
        // The try covers Consumer.accept, which may throw checked exceptions; rethrow passes them
        // on unwrapped.
        try {
            // 检查欢迎页是否已接受
            long welcomeAcceptedTime = AppPrefs.get().welcomeAcceptedTime();
            // Any stored time above 1000 counts as accepted, so a stored 0 falls through to the
            // style check; this check runs again on each reopen from the confirm dialog.
            if (welcomeAcceptedTime > 1000) {
                // 已接受过，直接回调 -1
                log.info("welcome already accepted");
                onResult.accept(-1);
                return;
            }

            // 解析欢迎页样式
            StyleSource styleSource = resolveStyle();
            // For example, with no configured style and channel "yyabc" this yields "2" and the
            // dialog is shown, while channel "abc" yields "0".
            String style = styleSource.call();
            log.info("welcome style: " + style);

            if ("0".equals(style)) {
                // 样式0：不显示欢迎对话框，直接回调 -1
                onResult.accept(-1);
                return;
            }

            // 获取Activity实例
            final androidx.appcompat.app.AppCompatActivity activity = getActivity();
            // A collected activity ends the flow here without calling onResult.
            if (activity == null) {
                return;
            }

            // 显示欢迎对话框，结果在主线程处理
                WelcomeDialogFragment.Companion.newInstance().showForResult(
                    activity.getSupportFragmentManager(), "welcome")
                    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(
                new WelcomeResultCallback(WelcomeController.this, onResult)::invoke
            );
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * 显示欢迎确认对话框
     *
     * <p>结果不为 -1 时在主线程重新显示欢迎对话框
     *
     * @param onResult 结果回调，取消时参数为 -1
     */
    public void showWelcomeConfirm(final io.reactivex.rxjava3.functions.Consumer<Integer> onResult) {
        final androidx.appcompat.app.AppCompatActivity activity = getActivity();
        // If the activity is gone, nothing is shown and onResult is never called; otherwise the
        // dialog result, moved to the main thread, feeds ConfirmResultCallback through a method
        // reference to its invoke.
        if (activity == null) {
            return;
        }

        // 显示确认对话框
            WelcomeConfirmDialogFragment.Companion.newInstance().showForResult(
                activity.getSupportFragmentManager(), "welcomeCof")
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(
            new ConfirmResultCallback(WelcomeController.this, onResult)::invoke
        );
    }

    /**
     * 设置请求权限
     *
     * <p>用于在运行时请求所需的权限
     *
     * @param permissions 权限数组，如Manifest.permission.CAMERA等
     */
    public void setPermissions(String[] permissions) {
        // Stores the given array itself, not a copy; it must not be null, since requestPermissions
        // iterates it and reads its length.
        this.permissions = permissions;
    }

    /**
     * 显示壁纸
     *
     * @param onResult 结果回调，完成后参数为 1
     */
    public void showWallpaper(io.reactivex.rxjava3.functions.Consumer<Integer> onResult) {
        log.info("show wallpaper");

        androidx.appcompat.app.AppCompatActivity activity = getActivity();
        // When the activity is gone, WallpaperHelper is not called and onResult receives nothing;
        // otherwise SuccessCallback reports 1 once the helper invokes it.
        if (activity != null) {
            WallpaperHelper.INSTANCE.show(
                activity,
                new SuccessCallback(onResult)
            );
        }
    }


    /**
     * 解析欢迎页样式配置
     *
     * <p>有配置值时使用固定样式，否则按配置的渠道值决定
     *
     * @return StyleSource对象，提供样式值
     */
    public StyleSource resolveStyle() {
        // 从配置中获取预设的样式
        String style = AppConfig.INSTANCE
            .welcomeConfig()
            .style();

        // A null or empty configured style falls back to the channel-based choice; any other
        // string, even "0", is used as it is.
        if (style == null || style.length() == 0) {
            // 未配置样式，按渠道值决定
            return new DynamicStyle();
        }

        // 使用指定的固定样式
        return new FixedStyle(style);
    }

    /**
     * 获取Activity的弱引用
     *
     * @return Activity实例，如果已被回收则返回null
     */
    public androidx.appcompat.app.AppCompatActivity getActivity() {
        return activityRef.get();
    }

    /**
     * 获取日志对象
     *
     * @return 日志对象
     */
    public VLog.Logger getLog() {
        return log;
    }

    /**
     * 请求运行时权限
     *
     * <p>检查权限是否已授予，未授予则发起请求
     *
     * @param onResult 结果回调，参数始终为权限列表的长度
     */
    public void requestPermissions(final io.reactivex.rxjava3.functions.Consumer<Integer> onResult) {
        try {
            log.info("require permission");

            androidx.appcompat.app.AppCompatActivity activity = getActivity();
            // No activity means no check, no request and no onResult call.
            if (activity == null) {
                return;
            }

            // 检查权限状态
            com.tbruyelle.rxpermissions3.RxPermissions rp = new com.tbruyelle.rxpermissions3.RxPermissions(activity);
            boolean allGranted = true;
            // Stops at the first permission not yet granted; an empty array leaves allGranted
            // true, so onResult gets 0 without any request.
            for (String perm : permissions) {
                if (!rp.isGranted(perm)) {
                    allGranted = false;
                    break;
                }
            }

            // Already granted: onResult gets the array length, e.g. 2 for two permissions, the
            // same value the request paths report.
            if (allGranted) {
                // 全部权限已授予
                onResult.accept(permissions.length);
            } else {
                // 请求权限
                EventLogger.instance.logEvent("app_reqpermission_show");
                // RxPermissions receives a copy of the array, requests those permissions and emits
                // the outcome as a Boolean.
                Observable<Boolean> result = rp.request(Arrays.copyOf(permissions, permissions.length));

                // Called on a request error: it logs a separate event, then still reports the
                // permission count, so the caller continues as on success.
                final class ErrorHandler extends Lambda implements Function1 {
                    ErrorHandler() {
                        super(1);
                    }

                    @Override
                    public Object invoke(Object o) {
                        handleError((Throwable) o);
                        return Unit.INSTANCE;
                    }

                    public final void handleError(Throwable it) {
                        try {
                            EventLogger.instance.logEvent("app_reqpermission_over_err");
                            // 返回请求的权限数量
                            onResult.accept(getPermissions(WelcomeController.this).length);
                        } catch (Throwable thrown) {
                            throw rethrow(thrown);
                        }
                    }
                }

                // Called with the grant outcome, which it ignores: granted or denied, onResult
                // receives the permission count.
                final class ResultHandler extends Lambda implements Function1 {
                    ResultHandler() {
                        super(1);
                    }

                    @Override
                    public Object invoke(Object o) {
                        handle((Boolean) o);
                        return Unit.INSTANCE;
                    }

                    /**
                     * getPermissions reads the field at callback time, so a setPermissions call
                     * made during the request changes the reported count.
                     */
                    public final void handle(Boolean granted) {
                        try {
                            EventLogger.instance.logEvent("app_reqpermission_over");
                            // 返回请求的权限数量
                            onResult.accept(getPermissions(WelcomeController.this).length);
                        } catch (Throwable thrown) {
                            throw rethrow(thrown);
                        }
                    }
                }

                // The method references adapt the Kotlin handlers to RxJava consumers, and the
                // Unit they return is dropped.
                result.subscribe(new ResultHandler()::invoke, new ErrorHandler()::invoke);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * 按渠道值决定的样式源
     */
    public static final class DynamicStyle implements StyleSource {
        /**
         * Reads the channel each time call() runs; the prefix match is case-sensitive, so a
         * channel "YYx" yields "0" and the welcome dialog is skipped.
         */
        @Override
        public String call() {
            // 渠道值以 "yy" 开头时使用样式2，否则使用样式0（不显示）
            if (StringsKt.startsWith(AppConfig.INSTANCE.channel(), "yy", false)) {
                return "2";
            }
            return "0";
        }
    }

    /**
     * 固定样式源（使用配置的样式值）
     */
    public static final class FixedStyle implements StyleSource {
        public final String style;

        public FixedStyle(String style) {
            this.style = style;
        }

        @Override
        public String call() {
            return style;
        }
    }

    /**
     * 获取外部设置的权限列表（供回调读取）
     */
    public static String[] getPermissions(WelcomeController controller) {
        // Static accessor that the local handler classes in requestPermissions use to read the
        // live field.
        return controller.permissions;
    }

    // 以非受检方式重新抛出回调中的受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Never returns normally; callers write throw rethrow(...) so the compiler treats that
        // path as ending, and T is inferred as RuntimeException there.
        throw (T) thrown;
    }

    /**
     * 样式源接口（用于延迟获取样式）
     */
    public interface StyleSource extends Callable<String> {
    }
}
