/*
 * Drives the weather home screen: it gets a city from location permission, auto-location or a
 * saved value, turns that city into a weather load, and binds the results to the top card, hourly,
 * daily, life and news views. A city reaches the screen by `initData` checking permission, then
 * `tryAutoLocate`, then `CityManager.currentCityLiveData`, then `loadCityWeather`, and finally
 * `viewModel().setCity`. View-model LiveData then feed the bound views. The `permissionState`,
 * `cityIsLocated`, `darkTitle` and `lightTitle` flags carry state between callbacks. `initView`
 * binds the fixed item holders by index, while `initObserver` wires the observers and the news
 * feed. Pull-to-refresh and `onResume` both go back through the city flow.
 */
package com.mc.cpyr.mrhtq.ui.home

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.lib.frame.news.render.NewsItemRenderer
import com.lib.frame.news.render.TitleItemRenderer
import com.lib.frame.route.NavigationUtil
import app.feed.source.config.NewsFeedConfig
import modules.core.base.ui.fragment.BaseVmFragment
import com.base.lib.core.app.context.ProxyWorks
import com.lib.kit.core.app.CityHost
import com.lib.kit.core.app.HomePresenter
import app.common.ui.kit.base.dialog.util.Toasts
import app.base.common.core.state.result.DataResult
import com.lib.kit.core.task.SafeRunnable
import com.lib.kit.log.net.NetLog
import com.lib.kit.store.kv.KvStore
import app.tab.fragment.TabFeedLoader
import com.alibaba.android.arouter.launcher.ARouter
import modules.weather.feature.common.ui.bar.BarUtils
import com.mc.cpyr.mrhtq.R
import com.mc.cpyr.mrhtq.databinding.MrhtqFragmentWeatherHomeBinding
import app.weather.location.ui.AutoLocationFragment
import com.mc.cpyr.mrhtq.dialog.location.LocationPermissionConsumer
import com.mc.cpyr.mrhtq.dialog.location.ManualGpsFragment
import com.mc.cpyr.mrhtq.dialog.location.PermissionTipFragment
import com.mc.cpyr.mrhtq.dialog.location.fresh.FreshManDialog
import com.mc.cpyr.mrhtq.dialog.share.ShareFragment
import location.amap.LocationRepository
import com.mc.cpyr.mrhtq.location.prefs.PrefKeys
import com.mc.cpyr.mrhtq.tip.RefreshTip
import com.mc.cpyr.mrhtq.viewmodel.ViewModelFactory
import com.mc.cpyr.mrhtq.viewmodel.WeatherHomeViewModel
import modules.weather.feature.data.city.model.City
import com.mc.cpyr.weather.model.home.HomeItemHolder
import com.mc.cpyr.weather.model.home.ScrollListener
import com.mc.cpyr.weather.model.home.ScrollState
import app.cache.lookup.CityManager
import com.mc.cpyr.weather.model.repo.reward.RewardState
import app.cache.lookup.WeatherRepository
import com.mc.cpyr.weather.model.stats.StatsReporter
import com.tbruyelle.rxpermissions3.RxPermissions
import com.tz.gg.pipe.h5.H5Play
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.launch
import org.jetbrains.anko.dip
import org.jetbrains.anko.textColor

/**
 * 天气主页fragment
 */
@Route(path = "/weather/home/fragment")
class WeatherHomeFragment : BaseVmFragment<MrhtqFragmentWeatherHomeBinding, WeatherHomeViewModel>(), View.OnClickListener,
    SwipeRefreshLayout.OnRefreshListener {
    /**
     * `darkTitle` and `lightTitle` record which title style is applied now. The scroll handler
     * uses them so icons and the status bar change only when alpha crosses 0.5, not on every
     * scroll event. Both start false, so the first scroll event applies one style.
     */
    var darkTitle = false
    var lightTitle = false
    /**
     * Becomes true after the first city reaches `setCity` in `loadCityWeather`. This limits
     * `checkFreshManDialog` to the first successful city in this fragment instance.
     */
    var cityIsLocated = false
    /**
     * Set to true once the permission path has been handled, whether the tip was accepted,
     * declined or permission was already granted. `onResume` only reloads cached weather and
     * retries auto-location when it is true.
     */
    var permissionState = false

    /**
     * Created on first access and needs the fragment attached, because of `requireContext` and
     * `requireActivity`. `bindListItems` reads indices 0 and 1, so the list must keep at least two
     * entries.
     */
    val newsItems: List<HomeItemHolder> by lazy {
        listOf(
            HomeItemHolder(requireContext(), "news_msg", NewsItemRenderer(), requireActivity()),
            HomeItemHolder(requireContext(), "news_msg", NewsItemRenderer(), requireActivity())
        )
    }

    /**
     * `bindListItems` maps index 0 to the hourly view, 1 to the daily view and 2 to the life view.
     * Removing an entry makes that method throw.
     */
    val titleItems: List<HomeItemHolder> by lazy {
        listOf(
            HomeItemHolder(requireContext(), "title_msg", TitleItemRenderer(), requireActivity()),
            HomeItemHolder(requireContext(), "title_msg", TitleItemRenderer(), requireActivity()),
            HomeItemHolder(requireContext(), "title_msg", TitleItemRenderer(), requireActivity())
        )
    }

    val presenter by lazy { HomePresenter(this) }

    /**
     * Runs once from `initData`, right after `loadHome` is started. It asks `LocationRepository`
     * for the current location on a new repository instance.
     */
    val locationPermissionCheck: Runnable = object : SafeRunnable() {
        override fun safeRun() {
            LocationRepository(requireContext()).currentLocation()
        }
    }

    override fun getLayoutId() = R.layout.mrhtq_fragment_weather_home

    /**
     * The provider is scoped to the activity, so any fragment of that activity asking for
     * `WeatherHomeViewModel` gets this same instance.
     */
    override fun createViewModel(): WeatherHomeViewModel {
        val viewModel = ViewModelProvider(requireActivity(), ViewModelFactory()).get(WeatherHomeViewModel::class.java)
        return viewModel
    }

    override fun initData() {
        // The callback picks the location path. From API 23 on, fine location is a runtime
        // permission, so `checkLocation` asks for it first. Older versions go straight to
        // auto-location.
        presenter.loadHome(Runnable {
            if (Build.VERSION.SDK_INT >= 23) {
                checkLocation()
            } else {
                autoLocate()
            }
        })
        locationPermissionCheck.run()
    }

    /**
     * 定位
     */
    fun checkLocation() {
        // Does nothing if the fragment is detached, because `activity` is null then.
        activity?.let { ctx ->
            if (ctx.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
            ) {
                // On accept, stats are reported and the system request goes to
                // `LocationPermissionConsumer`. On decline, the city page opens so a city can be
                // chosen by hand. Either way `permissionState` becomes true.
                val tip = PermissionTipFragment { granted ->
                    if (granted) {
                        StatsReporter.reportPermissionAllowed()
                        requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                            LocationPermissionConsumer)
                    } else {
                        NavigationUtil.open(requireContext(), "/weather/city/fragment")
                    }
                    permissionState = true
                }
                tip.show(ctx.supportFragmentManager, "PermissionTipFragment")
            } else {
                tryAutoLocate()
                NetLog.log("已申请到权限...")
                permissionState = true
            }
        }
    }

    /**
     * Item holders are always refreshed first. The weather reload needs a successful current city.
     * Without one, the spinner is stopped and the manual GPS dialog is offered.
     */
    override fun onRefresh() {
        val cityInfo = CityManager.currentCityLiveData.value
        NetLog.log("-----主页刷新-->$cityInfo")
        refreshItemLists()
        if (cityInfo != null && cityInfo.isSuccess()) {
            loadCityWeather(cityInfo.data!!)
        } else {
            mBinding.refreshing.isRefreshing = false
            requireActivity().also { a ->
                val manager = a.supportFragmentManager
                // The tag lookup stops repeated pulls from stacking several `ManualGpsFragment`
                // dialogs.
                if (manager.findFragmentByTag("manualGps") == null) {
                    ManualGpsFragment().show(manager, "manualGps")
                }
            }
        }
    }

    /**
     * 刷新数据item
     */
    fun refreshItemLists() {
        newsItems.forEach {
            it.refresh()
        }
        titleItems.forEach {
            it.refresh()
        }
    }

    /**
     * A new `AutoLocationFragment` is made on each call and its stream is subscribed with an empty
     * `onNext`. The fragment is used for its side effect of locating, and its values are ignored
     * here.
     */
    fun tryAutoLocate() {
        NetLog.log("尝试自动定位---")
        val fragment = AutoLocationFragment()
        fragment.loadAutoLocation(parentFragmentManager).subscribeBy(onNext = {})
    }

    /**
     * 刷新item
     */
    fun bindListItems() {
        // Index-to-view mapping must match `titleItems` and `newsItems`. For example,
        // `titleItems[2]` feeds `lifeView`.
        mBinding.hoursView.bindTitle(titleItems[0])
        mBinding.homeDaysView.bindItem(titleItems[1])
        mBinding.lifeView.bindItem(titleItems[2])
        mBinding.firstNewsView.bindItem(newsItems[0])
        mBinding.secondNewsView.bindItem(newsItems[1])
    }

    override fun initObserver() {
        super.initObserver()
        NetLog.log("---homeFragmentinit--Observer-")
        // This observer only logs each lifecycle event; it has no other effect on the screen.
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                NetLog.log("---homeFragment当前lifecycle状态-->$event")
            }
        })
        initNewsViews()// 初始化资讯view
        initMinuteRealView()// 1分钟降水/实况
        initRedView()// 抽红包/福利
        //订阅定位数据返回
        CityManager.currentCityLiveData.observe(this) {
            // `Loading` shows a placeholder city titled "定位中...". `JobResult` clears the city
            // binding. `Success` binds the city and starts `loadCityWeather`. Other states leave
            // the screen unchanged.
            when (it) {
                is DataResult.Loading -> {
                    mBinding.city = City().apply { title = "定位中..." }
                }

                is DataResult.JobResult -> {
                    mBinding.city = null
                }

                is DataResult.Success -> {
                    NetLog.log("robin currentCity:${it.data}")
                    mBinding.city = it.data
                    loadCityWeather(it.data!!)
                }

                else -> {}
            }
        }
        // Keeps the swipe spinner in step with the view model's load state. Only a successful
        // refresh shows `RefreshTip`.
        viewModel().refreshStateLiveData.observe(this) {
            when {
                it.isSuccess() -> {
                    mBinding.refreshing.isRefreshing = false
                    RefreshTip.show(requireContext(), 1L)
                }

                it.isError() -> {
                    mBinding.refreshing.isRefreshing = false
                }

                it.isLoading() -> {
                    mBinding.refreshing.isRefreshing = true
                }
            }
        }
        viewModel().shareLiveData().observe(this) {
            if (it != null) {
                mBinding.homeRealView.setRealData(it)
                mBinding.realtimeBar.bindRealtime(it)
            }
        }
        // One daily result feeds three views. The life view gets only the first day's entry.
        viewModel().daysLiveData.observe(this) {
            if (it != null) {
                mBinding.homeRealView.setDaysData(it)
                mBinding.homeDaysView.setData(it)
                mBinding.lifeView.setData(it.list()?.get(0))
            }
        }
        // 24小时天气data LiveData
        viewModel().hoursLiveData.observe(this) {
            // The hourly view is bound with both the whole result and its first entry.
            if (it != null) {
                mBinding.hoursView.bind(it, it.list()?.get(0))
                mBinding.homeRealView.setHoursData(it)
            }
        }

        WeatherRepository.INSTANCE.minutelyLiveData().observe(this) {
            if (it.isSuccess() && it.data != null) {
                mBinding.homeRealView.setMinuteData(it.data!!)
            }
        }

        WeatherRepository.INSTANCE.minutelyLiveData().observe(this) {
            if (it.isSuccess() && it.data != null) {
                mBinding.homeRealView.setMinuteData(it.data!!)
            }
        }
    }

    /**
     * 初始化顶部view数据
     */
    fun initTopBar() {
        // The red-envelope icon and the award view (`initRedView`) both follow
        // `RewardState.isHidden()`, so the two hide or show together.
        mBinding.homeTopRedIv.visibility = if (RewardState.isHidden()) View.GONE else View.VISIBLE
        mBinding.refreshing.setColorSchemeColors(ContextCompat.getColor(ProxyWorks.INSTANCE.context, R.color.primaryColor))
    }

    /**
     * 抽红包/福利项view 逻辑
     */
    fun initRedView() {
        if (RewardState.isHidden()) {
            mBinding.mrhtqWeatherAwardView.visibility = View.GONE
        } else {
            mBinding.mrhtqWeatherAwardView.visibility = View.VISIBLE
            mBinding.mrhtqWeatherAwardView.bind(this, parentFragmentManager, requireActivity())
        }
    }

    fun initMinuteRealView() {
        mBinding.homeRealView.bindLifecycle(this, parentFragmentManager)
    }

    fun initNewsViews() {
        // Posting to `refreshing` delays the work until after layout. That way `refreshing.height`
        // is measured when the news container's height is copied from it below.
        mBinding.refreshing.post {
            val activity = requireActivity()
            // On error the cover scroll is turned off. On success it is turned on only when the
            // feed is not in single mode. The loaded fragment then replaces the news container's
            // content.
            TabFeedLoader(null, activity, false, false).load().subscribeBy(
                onError = {
                    it.printStackTrace()
                    NetLog.info("资讯fragment加载异常-->${it.message}")
                    mBinding.coverScrollView.setEnable(false)
                },
                onNext = { resultFragment ->
                    mBinding.coverScrollView.setEnable(!NewsFeedConfig.isSingleMode())
                    NetLog.info("资讯fragment加载正常--覆盖模式-->${!NewsFeedConfig.isSingleMode()}")

                    childFragmentManager.beginTransaction().run {
                        replace(R.id.mrhtq_home_news, resultFragment)
                        setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                        commit()
                    }

                    val ly = mBinding.mrhtqHomeNews.layoutParams
                    ly.height = mBinding.refreshing.height
                    mBinding.mrhtqHomeNews.layoutParams = ly
                }
            )
        }
    }

    /**
     * The spinner is cleared on every resume. Once the permission step is done, each resume
     * reloads cached weather first and then retries auto-location, in that order, inside
     * `mainScope`.
     */
    override fun onResume() {
        super.onResume()
        NetLog.log("onResume...")
        mBinding.refreshing.isRefreshing = false
        if (permissionState) {
            mainScope.launch {
                viewModel().loadCityWeatherCache()
                tryAutoLocate()
            }
        }
    }

    /**
     * Order matters: `bindListItems` must attach the holders to their views before
     * `refreshItemLists` asks them to refresh.
     */
    override fun initView() {
        initTopBar()
        setClickEvent()
        setScrollListener()
        bindListItems()
        refreshItemLists()
    }

    fun setClickEvent() {
        mBinding.homeTopRedIv.setOnClickListener(this)
        mBinding.homeSettingIv.setOnClickListener(this)
        mBinding.homeLocationLayout.setOnClickListener(this)
        mBinding.homeTopShareIv.setOnClickListener(this)
        mBinding.topNewsBar.topBackIv.setOnClickListener(this)
        mBinding.refreshing.setOnRefreshListener(this)
        // The share button stays visible only when the package name matches that fixed id. Any
        // other build hides it.
        if (requireContext().packageName != "com.mc.mrhtq.tq") {
            mBinding.homeTopShareIv.visibility = View.GONE
        }
    }

    fun setScrollListener() {
        mBinding.coverScrollView.setOnScrollEventListener(object : ScrollListener() {
            @SuppressLint("ResourceAsColor")
            override fun onScroll(scrollX: Int, scrollY: Int) {
                // 滚动距离换算顶部背景透明度
                val topBgAlpha = scrollY.toFloat() / (requireContext().dip(290) + mBinding.homeRealView.cardViewBottom)
                mBinding.topBgView.alpha = topBgAlpha
                NetLog.log("alpha--->$topBgAlpha")
                if (topBgAlpha > 0.5f) {
                    if (!darkTitle) {
                        mBinding.homeTopShareIv.setImageResource(R.drawable.mrhtq_ic_title_share_black)
                        mBinding.homeSettingIv.setImageResource(R.drawable.mrhtq_ic_setup_black)
                        mBinding.homeLocationIv.setImageResource(R.drawable.ic_title_location_black)
                        mBinding.selectedLocation.setTextColor(resources.getColor(R.color.black))
                        darkTitle = true
                        lightTitle = false
                        BarUtils.setLightStatusBar(requireActivity(), true)
                    }
                } else if (!lightTitle) {
                    mBinding.selectedLocation.textColor = resources.getColor(R.color.white)
                    mBinding.homeTopShareIv.setImageResource(R.drawable.mrhtq_ic_title_share)
                    mBinding.homeSettingIv.setImageResource(R.drawable.mrhtq_icon_weather_setting)
                    mBinding.homeLocationIv.setImageResource(R.drawable.ic_title_location)
                    BarUtils.setLightStatusBar(requireActivity(), false)
                    lightTitle = true
                    darkTitle = false
                }
            }

            @SuppressLint("ResourceAsColor")
            override fun onStateChanged(state: ScrollState) {
                // `DEFAULT` shows the normal top bar. `COVER` swaps it for the news top bar. Any
                // other state leaves both as they are.
                when (state) {
                    ScrollState.DEFAULT -> {
                        mBinding.homeTopBar.visibility = View.VISIBLE
                        mBinding.topNewsBar.newTopLayout.visibility = View.GONE
                    }

                    ScrollState.COVER -> {
                        mBinding.homeTopBar.visibility = View.GONE
                        mBinding.topNewsBar.newTopLayout.visibility = View.VISIBLE
                    }

                    else -> {}
                }
            }
        })
    }

    override fun onClick(v: View) {
        when {
            v == mBinding.topNewsBar.topBackIv -> {
                // The back arrow on the news bar only shows in `COVER` state. Scrolling to the top
                // returns the screen to the weather view.
                mBinding.coverScrollView.scrollToTop()
            }

            v == mBinding.homeSettingIv -> {
                openAbout()
            }

            v == mBinding.homeTopRedIv -> {
                openH5Play()
                StatsReporter.reportRefresh()
            }

            v == mBinding.homeLocationLayout -> {
                StatsReporter.reportCityClick()
                NavigationUtil.open(requireContext(), "/weather/city/fragment")
            }

            v == mBinding.homeTopShareIv -> {
                onShareClick()
            }
        }
    }

    /**
     * Needs both the realtime data and the first day's entry, or nothing is shown. The first day's
     * max and min temperatures are written onto the realtime object held by the LiveData, and then
     * that object is passed to `ShareFragment`.
     */
    fun onShareClick() {
        StatsReporter.reportShareClick()
        val realtime = viewModel().shareLiveData().value
        val daysData = viewModel().daysLiveData.value
        val firstDay = daysData?.list()?.get(0)
        if (realtime != null && firstDay != null) {
            realtime.maxTemperature = firstDay.maxTemperature
            realtime.minTemperature = firstDay.minTemperature
            ShareFragment(realtime).show(parentFragmentManager, "ShareFragment")
        }
    }

    fun openAbout() {
        NavigationUtil.openContainer(requireContext(), "/open/activity/container_title", "/open/fragment/about")
    }

    fun openH5Play() {
        if (activity is Activity) {
            // The `H5Play` implementation is looked up through its ARouter path. A null lookup
            // result opens nothing.
            val play = ARouter.getInstance().build("/h5/play").navigation() as H5Play?
            play?.open(requireContext())
        }
    }

    fun autoLocate() {
        tryAutoLocate()
    }

    /**
     * Already granted permissions skip the request and its stats. In every other case the callback
     * gets the number of permissions requested. That number is the same whether they were granted,
     * denied or the request failed, so it tells the consumer nothing about the outcome.
     */
    fun requestPermissions(permissions: Array<out String>, callback: Consumer<Int>) {
        activity?.let {
            val rp = RxPermissions(it)
            val allGranted = permissions.all { permission ->
                rp.isGranted(permission)
            }
            if (allGranted) {
                callback.accept(permissions.size)
                return
            }
            StatsReporter.reportPermissionRequest()
            rp.request(*permissions).subscribeBy(
                onError = {
                    callback.accept(permissions.size)
                },
                onNext = {
                    callback.accept(permissions.size)
                }
            )
        }
    }

    /**
     * If the host activity is a `CityHost`, its `fetchCity` transformer is applied first. A city
     * with no coordinates is then geocoded by address, and the result is written into that same
     * `City` object. Results switch to the main thread before they touch views. A failure shows a
     * toast, calls `onLocateFailed` and stops the spinner.
     */
    fun loadCityWeather(cityInfo: City) {
        val source = Observable.just(cityInfo)
        val host = activity as? CityHost
        (if (host != null) source.compose(host.fetchCity()) else source)
            .flatMap { city ->
                // 缺少经纬度时先按地址解析
                if (city.hasLocation()) {
                    Observable.just(city)
                } else {
                    NetLog.log("request city location: $cityInfo")
                    LocationRepository(ProxyWorks.INSTANCE.context).geocode(city.address)
                        .map { result ->
                            city.latitude = result.latitude
                            city.longitude = result.longitude
                            NetLog.log("city location fetched: $cityInfo, ${city.latitude}, ${city.longitude}")
                            city
                        }.toObservable()
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    Toasts.show(this@WeatherHomeFragment, "定位获取失败,请检查网络是否开启")
                    viewModel().onLocateFailed()
                    mBinding.refreshing.isRefreshing = false
                },
                onNext = {
                    viewModel().setCity(it)
                    if (!cityIsLocated) {
                        // Only the first city delivered to this fragment can lead to the
                        // first-launch dialog. Later cities just update the view model.
                        checkFreshManDialog()
                        cityIsLocated = true
                    }
                }
            )
    }

    /**
     * When the fixed-string check passes and the stored flag is still true (its default), the flag
     * is set to false before the dialog is shown. That way the dialog appears once even if it is
     * dismissed abnormally. The award view starts only after the dialog emits. In every other case
     * the award view starts right away.
     */
    fun checkFreshManDialog() {
        // 新手弹窗只展示一次，关闭后再开始领奖
        if ("{\"aos\":0, \"acs\":0, \"data\":[{\"t\":100, \"v\":17},{\"t\":500},{\"t\":800},{\"t\":801},{\"t\":102}]}".contains("11")) {
            val key = PrefKeys.FIRST_FRESH_MAN
            if (KvStore.getBoolean(key, true)) {
                KvStore.putBoolean(key, false)
                FreshManDialog.newInstance().showForResult(parentFragmentManager, "FreshManDialog")
                    .subscribeBy(onNext = {
                        mBinding.mrhtqWeatherAwardView.start(requireActivity().lifecycleScope)
                    })
                return
            }
        }
        mBinding.mrhtqWeatherAwardView.start(requireActivity().lifecycleScope)
    }
}
