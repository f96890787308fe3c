/*
 * Shows the saved cities in a RecyclerView that has a location header and an add-city footer, and
 * swaps to an edit adapter where taps remove cities or clear the location. Data comes from the
 * CityManager singleton: initObserver watches its city-list and location-city LiveData, and each
 * change calls loadItems, which rebuilds both adapters' lists from the current LiveData values. In
 * the normal list, a tap switches the current city and finishes the activity. requestLocation
 * keeps at most one location stream, tracked in disposable, running at a time and passes its
 * results to CityLocationHandler.
 */
package com.mc.cpyr.mrhtq.ui.city;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import modules.common.lib.core.kit.adapter.MultiItemAdapter;
import app.base.common.core.state.result.DataResult;
import app.common.ui.kit.base.dialog.util.Toasts;
import modules.core.base.ui.BaseItemBinder;
import modules.core.base.ui.fragment.BaseVmFragment;
import modules.weather.feature.city.R;
import modules.weather.feature.city.databinding.FragmentWeatherCityBinding;
import modules.weather.feature.city.list.adapter.binder.AddCityBinder;
import modules.weather.feature.city.list.adapter.binder.AddCityItem;
import modules.weather.feature.city.list.adapter.binder.CityBinder;
import modules.weather.feature.city.list.adapter.binder.CityEditBinder;
import modules.weather.feature.city.list.adapter.binder.LocationCityBinder;
import modules.weather.feature.city.list.adapter.binder.LocationCityEditBinder;
import modules.weather.feature.city.list.adapter.binder.LocationCityItem;
import modules.weather.feature.city.viewmodel.CityViewModel;
import modules.weather.feature.city.viewmodel.CityViewModelFactory;
import modules.weather.feature.common.ext.RecyclerViewKt;
import modules.weather.feature.common.ui.bar.BarUtils;
import app.cache.lookup.CityManager;
import modules.weather.feature.data.city.model.City;

@Route(path = "/weather/city/fragment")
public final class CityManagementFragment extends BaseVmFragment<FragmentWeatherCityBinding, CityViewModel>
        implements View.OnClickListener {

    /**
     * Read by loadItems: when true, the next rebuild scrolls to position 0 and then clears the
     * flag, so a scroll happens once per setting.
     */
    public boolean scrollToTop;
    /**
     * The running location subscription. While it is non-null and not disposed, requestLocation
     * returns early. The doFinally action resets it to null when the stream ends.
     */
    public Disposable disposable;

    /**
     * Created on the first getNormalAdapter call. Binders are chosen by item class:
     * LocationCityItem for the header, City for saved rows and AddCityItem for the footer, which
     * matches the list that loadItems builds.
     */
    public final Lazy normalAdapter = LazyKt.lazy(
            new Function0<MultiItemAdapter>() {
                @Override
                public final MultiItemAdapter invoke() {
                    MultiItemAdapter result = new MultiItemAdapter(0, null, null, 7, null);
                    BaseItemBinder locationBinder = new LocationCityBinder();
                    locationBinder.setOnItemClickListener(new BaseItemBinder.OnItemClickListener<LocationCityItem>() {
                        @Override
                        public void onItemClick(View view, int position, LocationCityItem item) {
                            // A header with an empty id has no located city to switch to, so the
                            // tap starts a location request instead of switching.
                            if (item.getId().length() == 0) {
                                requestLocationOf(CityManagementFragment.this);
                            } else {
                                CityManager cityManager = CityManager.INSTANCE;
                                // The tapped header becomes the current city, and finishing the
                                // activity returns the user to the previous screen with that
                                // choice.
                                cityManager.switchCity(item);
                                DataResult<City> locationData = (DataResult<City>) cityManager.getCurrentCityLiveData().getValue();
                                if (locationData != null && locationData.isSuccess()) {
                                    City bestLocation = locationData.getData();
                                    if (bestLocation != null) {
                                        bestLocation.getId();
                                    }
                                }
                                CityManagementFragment.this.requireActivity().finish();
                            }
                        }
                    });
                    // A long press on any row type enters edit mode by swapping in the edit
                    // adapter.
                    locationBinder.setOnItemLongClickListener(new BaseItemBinder.OnItemLongClickListener<LocationCityItem>() {
                        @Override
                        public boolean onItemLongClick(View view, int position, LocationCityItem item) {
                            setEditModeOf(CityManagementFragment.this, true);
                            return true;
                        }
                    });
                    result.register(LocationCityItem.class, locationBinder);
                    BaseItemBinder cityBinder = new CityBinder();
                    // Tapping a saved city makes it current and closes the screen, the same as
                    // tapping a located header.
                    cityBinder.setOnItemClickListener(new BaseItemBinder.OnItemClickListener<City>() {
                        @Override
                        public void onItemClick(View view, int position, City item) {
                            CityManager cityManager = CityManager.INSTANCE;
                            cityManager.switchCity(item);
                            DataResult<City> locationData = (DataResult<City>) cityManager.getCurrentCityLiveData().getValue();
                            if (locationData != null && locationData.isSuccess()) {
                                City bestLocation = locationData.getData();
                                if (bestLocation != null) {
                                    bestLocation.getId();
                                }
                            }
                            CityManagementFragment.this.requireActivity().finish();
                        }
                    });
                    cityBinder.setOnItemLongClickListener(new BaseItemBinder.OnItemLongClickListener<City>() {
                        @Override
                        public boolean onItemLongClick(View view, int position, City item) {
                            setEditModeOf(CityManagementFragment.this, true);
                            return true;
                        }
                    });
                    result.register(City.class, cityBinder);
                    BaseItemBinder addCityBinder = new AddCityBinder();
                    // The footer row opens the add-city flow. If the fragment is detached,
                    // getContext returns null and the tap does nothing.
                    addCityBinder.setOnItemClickListener(new BaseItemBinder.OnItemClickListener<AddCityItem>() {
                        @Override
                        public void onItemClick(View view, int position, AddCityItem item) {
                            Context context = CityManagementFragment.this.getContext();
                            if (context != null) {
                                CityManager cityManager = CityManager.INSTANCE;
                                // The callback runs once a city is chosen. It makes that city
                                // current and finishes the activity.
                                cityManager.addCity(context, new CityAddedCallback());
                            }
                        }

                        // A one-argument Kotlin function, so it can be passed where
                        // CityManager.addCity expects a Function1. invoke casts its argument to
                        // City and returns Unit.
                        final class CityAddedCallback extends Lambda implements Function1 {
                            CityAddedCallback() {
                                super(1);
                            }

                            @Override
                            public Object invoke(Object o) {
                                onCityAdded((City) o);
                                return Unit.INSTANCE;
                            }

                            public final void onCityAdded(City it) {
                                CityManager.INSTANCE.switchCity(it);
                                CityManagementFragment.this.requireActivity().finish();
                            }
                        }
                    });
                    result.register(AddCityItem.class, addCityBinder);
                    return result;
                }
            });

    /**
     * Uses the same header class as the normal adapter but with edit binders. It registers no
     * AddCityItem binder, which matches the edit list from loadItems, because that list has no
     * footer.
     */
    public final Lazy editAdapter = LazyKt.lazy(
            new Function0<MultiItemAdapter>() {
                @Override
                public final MultiItemAdapter invoke() {
                    MultiItemAdapter result = new MultiItemAdapter(0, null, null, 7, null);
                    BaseItemBinder locationBinder = new LocationCityEditBinder();
                    locationBinder.setOnItemClickListener(new BaseItemBinder.OnItemClickListener<LocationCityItem>() {
                        @Override
                        public void onItemClick(View view, int position, LocationCityItem item) {
                            // With no located city, the header still starts a location request.
                            // With one, the tap replaces the location city with a blank City,
                            // which clears it.
                            if (item.getId().length() == 0) {
                                requestLocationOf(CityManagementFragment.this);
                            } else {
                                CityManager.INSTANCE.setLocationCity(new City());
                            }
                        }
                    });
                    locationBinder.setOnItemLongClickListener(new BaseItemBinder.OnItemLongClickListener<LocationCityItem>() {
                        @Override
                        public boolean onItemLongClick(View view, int position, LocationCityItem item) {
                            setEditModeOf(CityManagementFragment.this, true);
                            return true;
                        }
                    });
                    result.register(LocationCityItem.class, locationBinder);
                    BaseItemBinder cityBinder = new CityEditBinder();
                    // Tapping a row in edit mode removes that city, unless it is the current city,
                    // through ItemRemoveListener.
                    cityBinder.setOnItemClickListener(new ItemRemoveListener());
                    cityBinder.setOnItemLongClickListener(new BaseItemBinder.OnItemLongClickListener<City>() {
                        @Override
                        public boolean onItemLongClick(View view, int position, City item) {
                            setEditModeOf(CityManagementFragment.this, true);
                            return true;
                        }
                    });
                    result.register(City.class, cityBinder);
                    return result;
                }
            });

    /**
     * Static forwarders that the anonymous listener classes call so they can reach the fragment's
     * instance methods.
     */
    public static final void setEditModeOf(CityManagementFragment fragment, boolean editMode) {
        fragment.setEditMode(editMode);
    }

    public static final void loadItemsOf(CityManagementFragment fragment) {
        fragment.loadItems();
    }

    public static final void requestLocationOf(CityManagementFragment fragment) {
        fragment.requestLocation();
    }

    @Override
    public CityViewModel createViewModel() {
        // The ViewModel is scoped to this fragment, and CityViewModelFactory builds it on the
        // first request.
        return new ViewModelProvider(this, new CityViewModelFactory())
                .get(CityViewModel.class);
    }

    @Override
    public void initObserver() {
        super.initObserver();
        CityManager cityManager = CityManager.INSTANCE;
        // Both observers are tied to the view lifecycle, so they stop once the view is destroyed,
        // before loadItems could touch a missing binding. They ignore the delivered value, because
        // loadItems reads all three LiveData values itself.
        cityManager.getCityListLiveData().observe(getViewLifecycleOwner(), new Observer<DataResult<List<City>>>() {
            @Override
            public final void onChanged(DataResult<List<City>> o) {
                loadItemsOf(CityManagementFragment.this);
            }
        });
        cityManager.getLocationCityLiveData().observe(getViewLifecycleOwner(), new Observer<DataResult<City>>() {
            @Override
            public final void onChanged(DataResult<City> o) {
                loadItemsOf(CityManagementFragment.this);
            }
        });
    }

    @Override
    public void initView() {
        // getActivity is null when the fragment is detached, so the title is set only while it is
        // attached.
        Activity it = getActivity();
        if (it != null) {
            it.setTitle("城市管理");
        }
        initRecyclerView();
        bindListeners();
        BarUtils.setLightStatusBar(requireActivity(), true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_weather_city;
    }

    public final void initRecyclerView() {
        // The list starts on the normal adapter. setEditMode later swaps adapters on this same
        // RecyclerView.
        RecyclerView recyclerView = getMBinding().recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));

        RecyclerView recyclerView1 = getMBinding().recyclerView;
        recyclerView1.setAdapter(getNormalAdapter());

        RecyclerView recyclerView2 = getMBinding().recyclerView;
        RecyclerViewKt.applyDefaults(recyclerView2, 0, 1, null);
    }

    public final void loadItems() {
        // Falls back to a blank City when location data is absent or unsuccessful, so the header
        // is always present, even with no location.
        City defaultItem = new City();
        List<City> items = new ArrayList<>();

        CityManager cityManager = CityManager.INSTANCE;
        DataResult bestLocationData = (DataResult) cityManager.getLocationCityLiveData().getValue();
        if (bestLocationData != null && bestLocationData.isSuccess()) {
            Object bestLocationValue = cityManager.getLocationCityLiveData().getValue();
            // isSuccess was already checked. A successful result with null data still fails here
            // with an exception instead of yielding a null header.
            Intrinsics.checkNotNull(bestLocationValue);
            Object bestLocation = ((DataResult) bestLocationValue).getData();
            Intrinsics.checkNotNull(bestLocation);
            defaultItem = (City) bestLocation;
        }

        DataResult currentCityData = (DataResult) cityManager.getCurrentCityLiveData().getValue();
        City currentLocation = null;
        // The current city is only used to mark selection. Without a successful result it stays
        // null, and the selection flags are left as they were.
        if (currentCityData != null && currentCityData.isSuccess()) {
            Object bestLocationValue = currentCityData.getData();
            Intrinsics.checkNotNull(bestLocationValue);
            currentLocation = (City) bestLocationValue;
        }

        DataResult cityListData = (DataResult) cityManager.getCityListLiveData().getValue();
        if (cityListData != null && cityListData.isSuccess()) {
            Object cityListValue = cityListData.getData();
            Intrinsics.checkNotNull(cityListValue);
            items.addAll((List<City>) cityListValue);
            if (currentLocation != null) {
                for (City city : items) {
                    // Matching is by name, not id. For example, with saved cities A and B and
                    // current city B, A is set unselected and B selected.
                    city.setSelected(Intrinsics.areEqual(city.getName(), currentLocation.getName()));
                }
            }
        }

        // The normal list is the header, then the saved cities, then the footer. Two saved cities
        // give four items with the header at position 0, which is why removal in edit mode
        // subtracts one from the position.
        List<Object> normalItems = new ArrayList<>();
        // The header copies the located city's fields into a LocationCityItem, so the adapter
        // picks the location binder by class instead of the City binder.
        City normalHeader = new LocationCityItem();
        normalHeader.setId(defaultItem.getId());
        normalHeader.setName(defaultItem.getName());
        normalHeader.setProvince(defaultItem.getProvince());
        normalHeader.setDistrict(defaultItem.getDistrict());
        normalItems.add(normalHeader);

        normalItems.addAll(items);
        normalItems.add(new AddCityItem());
        // Both adapters are refreshed on every change, so whichever one setEditMode shows next is
        // already up to date.
        getNormalAdapter().setItems(normalItems);

        // The edit list has the location header but no add-city footer.
        List<Object> editItems = new ArrayList<>();
        // The edit list gets its own header instance, while the saved City objects in items are
        // shared by both lists.
        City editHeader = new LocationCityItem();
        editHeader.setId(defaultItem.getId());
        editHeader.setName(defaultItem.getName());
        editHeader.setProvince(defaultItem.getProvince());
        editHeader.setDistrict(defaultItem.getDistrict());
        editItems.add(editHeader);
        editItems.addAll(items);
        getEditAdapter().setItems(editItems);

        if (scrollToTop) {
            getMBinding().recyclerView.scrollToPosition(0);
            scrollToTop = false;
        }
    }

    public final MultiItemAdapter getNormalAdapter() {
        // The first call here builds the adapter and registers its binders.
        return (MultiItemAdapter) normalAdapter.getValue();
    }

    public final MultiItemAdapter getEditAdapter() {
        return (MultiItemAdapter) editAdapter.getValue();
    }

    @Override
    public void initData() {
        requestLocation();
    }

    @Override
    public void onClick(View v) {
        boolean needEdit;
        // A null view maps to id 0, which matches neither button and returns without a change.
        int id = v != null ? v.getId() : 0;
        if (id == R.id.settingBtn) {
            needEdit = true;
        } else if (id == R.id.doneBtn) {
            needEdit = false;
        } else {
            return;
        }
        // The settings button enters edit mode and the done button leaves it.
        setEditMode(needEdit);
    }

    public final void setEditMode(boolean editMode) {
        RecyclerView recyclerView = getMBinding().recyclerView;
        // Only the adapter changes. The item data is already in both adapters, put there by the
        // last loadItems call.
        recyclerView.setAdapter(editMode ? getEditAdapter() : getNormalAdapter());
        updateEditButtons(editMode);
    }

    public final void updateEditButtons(boolean editMode) {
        if (editMode) {
            ImageView settingBtn = getMBinding().settingBtn;
            // INVISIBLE rather than GONE keeps each button's layout space, so the toolbar does not
            // shift when the two buttons swap.
            settingBtn.setVisibility(View.INVISIBLE);

            TextView doneBtn = getMBinding().doneBtn;
            doneBtn.setVisibility(View.VISIBLE);
        } else {
            ImageView settingBtn = getMBinding().settingBtn;
            settingBtn.setVisibility(View.VISIBLE);

            TextView doneBtn = getMBinding().doneBtn;
            doneBtn.setVisibility(View.INVISIBLE);
        }
    }

    public final void setDisposable(Disposable disposable) {
        this.disposable = disposable;
    }

    public final void requestLocation() {
        // Copied to a local variable so the check and the early return read the same reference.
        Disposable disposableDefault = disposable;
        // A location request is still running.
        if (disposableDefault != null && !disposableDefault.isDisposed()) {
            return;
        }
        CityManager cityManager = CityManager.INSTANCE;
        // requireContext throws if the fragment is not attached, so a request is only made while
        // it is attached.
        Context requireContext = requireContext();
        // The stream is bound to the fragment lifecycle and delivered on the main thread. The
        // action passed to doFinally clears disposable when the stream ends, which lets the next
        // request start.
        io.reactivex.rxjava3.core.Flowable locationStream = cityManager.rxLocation(requireContext).compose(bindLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public final void run() {
                        CityManagementFragment.this.setDisposable(null);
                    }
                });
        // The error handler shows a toast on the fragment when the location stream fails.
        final class ErrorCallback extends Lambda implements Function1 {
            ErrorCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                invoke((Throwable) o);
                return Unit.INSTANCE;
            }

            public final void invoke(Throwable it) {
                Toasts.show(CityManagementFragment.this,
                        "\u83b7\u53d6\u4f4d\u7f6e\u4fe1\u606f\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc/GPS\u3002");
            }
        }
        // Each emitted City goes to CityLocationHandler, which stores it in CityManager. Storing
        // the subscription here is what blocks overlapping requests until doFinally clears it.
        this.disposable = locationStream.subscribe(CityLocationHandler.INSTANCE::invoke, new ErrorCallback()::invoke);
    }

    public final void bindListeners() {
        getMBinding().toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                Activity activity = CityManagementFragment.this.getActivity();
                // This check is false when getActivity returns null, so finish is only called on
                // an attached activity.
                if (!(activity instanceof Activity)) {
                    activity = null;
                }
                if (activity != null) {
                    activity.finish();
                }
            }
        });
        // Both buttons share this fragment's onClick, which tells them apart by view id.
        getMBinding().settingBtn.setOnClickListener(this);
        getMBinding().doneBtn.setOnClickListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
