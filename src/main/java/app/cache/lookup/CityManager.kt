/*
 * Keeps three pieces of city state in the default MMKV as JSON, each under its own key, and
 * mirrors each one into a StateLiveData wrapped in DataResult. restore fills the LiveData from
 * storage, and every save writes storage first and then updates the LiveData with Success. addCity
 * asks for a name in a dialog, geocodes it and reverse-geocodes the coordinates into a City.
 * rxLocation builds a City the same way from the device fix, or from an IP lookup when the fix is
 * the default location.
 */
package app.cache.lookup

import android.app.AlertDialog
import android.content.Context
import android.widget.EditText
import android.widget.Toast
import app.base.common.core.state.result.DataResult
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV
import common.livedata.StateLiveData
import common.util.json.JsonUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import location.amap.LocationRepository
import modules.weather.feature.data.city.model.City

/** The app's city state (current, location and saved cities): kept in MMKV, shown as LiveData. */
object CityManager {
    private const val CURRENT = "city:current"
    private const val LOCATION = "city:location"
    private const val LIST = "city:list"
    /**
     * This is a getter, so every access asks MMKV for its default instance again instead of
     * holding one.
     */
    private val kv get() = MMKV.defaultMMKV()
    private val store = CityStore()

    val currentCityLiveData = StateLiveData<DataResult<City>>(null)
    val locationCityLiveData = StateLiveData<DataResult<City>>(null)
    val cityListLiveData = StateLiveData<DataResult<List<City>>>(null)

    /** Reads the stored state into the LiveData; the app's start calls it. */
    fun restore() {
        // With no stored current city, the LiveData holds Loading with null data instead of
        // Success. A missing location city becomes Success of an empty City.
        currentCityLiveData.update(read(CURRENT)?.let { DataResult.Success(it) } ?: DataResult.Loading(null))
        locationCityLiveData.update(DataResult.Success(read(LOCATION) ?: City()))
        cityListLiveData.update(DataResult.Success(cities()))
    }

    fun store() = store

    fun switchCity(city: City) = save(currentCityLiveData, CURRENT, city)

    fun setLocationCity(city: City) = save(locationCityLiveData, LOCATION, city)

    /** Asks for a city name, looks it up on AMap and appends it to the list. */
    fun addCity(context: Context, onAdded: (City) -> Unit) {
        val input = EditText(context)
        AlertDialog.Builder(context).setTitle("添加城市").setView(input)
            .setPositiveButton("确定") { _, _ ->
                val repo = LocationRepository(context)
                // The trimmed name is geocoded, and its coordinates go to cityAt, so the saved
                // City takes its adcode, names and district from the reverse geocode.
                repo.geocode(input.text.toString().trim())
                    .flatMap { cityAt(repo, it.longitude, it.latitude) }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // Any entry with the same id is dropped first, so adding a city again
                        // moves it to the end of the list instead of listing it twice. Any error
                        // in the chain, including a missing address or an empty adcode, shows the
                        // toast instead.
                        saveList(cities().filter { c -> c.id != it.id } + it)
                        onAdded(it)
                    }, { Toast.makeText(context, "未找到该城市", Toast.LENGTH_SHORT).show() })
            }.setNegativeButton("取消", null).show()
    }

    fun removeCity(index: Int) {
        val list = cities().toMutableList()
        // An index out of range, negative ones included, changes nothing and saves nothing.
        if (index in list.indices) {
            list.removeAt(index)
            saveList(list)
        }
    }

    /** A City from the device fix (reverse geocode), or from the IP location when there is none. */
    fun rxLocation(context: Context): Flowable<City> {
        val repo = LocationRepository(context)
        // The fix is compared by identity with repo.defaultLocation; only that very object leads
        // to the IP lookup.
        return repo.currentLocation().subscribeOn(AndroidSchedulers.mainThread()).flatMap { fix ->
            if (fix !== repo.defaultLocation) cityAt(repo, fix.longitude.toString(), fix.latitude.toString())
            else repo.ipLocation().subscribeOn(Schedulers.io()).map { ip ->
                val at = ip.location ?: error("no IP location")
                City().apply {
                    // error() throws inside map only when the adcode is empty or the IP location
                    // is missing, and the Flowable delivers that as an error.
                    id = ip.adcode.ifEmpty { error("no adcode") }
                    name = ip.city
                    province = ip.province
                    longitude = at.longitude.toString()
                    latitude = at.latitude.toString()
                }
            }
        }
    }

    /**
     * The City keeps the coordinates it was asked for, as strings, and not any coordinates from
     * the reverse-geocode response.
     */
    private fun cityAt(repo: LocationRepository, lon: String, lat: String) = repo.reverseGeocode(lon, lat).map {
        val address = it.addressComponent ?: error("no address")
        City().apply {
            id = address.adcode.ifEmpty { error("no adcode") }
            name = address.cityOrProvince
            province = address.province
            district = address.districtAndTownship
            longitude = lon
            latitude = lat
        }
    }

    private fun read(key: String) = JsonUtils.fromJson(kv.decodeString(key, null), City::class.java)

    /**
     * When parsing gives null, the result is an empty list, so removeCity and addCity can always
     * work on a list.
     */
    private fun cities(): List<City> =
        JsonUtils.fromJson(kv.decodeString(LIST, null), TypeToken.getParameterized(List::class.java, City::class.java).type) ?: emptyList()

    /**
     * Storage is written before the LiveData is updated, so a later restore sees the value that
     * observers were just given.
     */
    private fun save(data: StateLiveData<DataResult<City>>, key: String, city: City) {
        kv.encode(key, JsonUtils.toJson(city))
        data.update(DataResult.Success(city))
    }

    private fun saveList(list: List<City>) {
        kv.encode(LIST, JsonUtils.toJson(list))
        cityListLiveData.update(DataResult.Success(list))
    }

    /** Reads the stored current city. */
    class CityStore {
        /** Emits the stored current city at once, or errors when none is stored. */
        fun loadCurrentCity(): Observable<City> =
            Observable.fromCallable { read(CURRENT) ?: throw NoSuchElementException("no current city") }
    }
}
