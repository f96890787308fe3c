package com.mc.cpyr.mrhtq.dialog.location

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.base.lib.core.app.context.ProxyWorks
import com.lib.kit.log.net.NetLog
import io.reactivex.rxjava3.functions.Consumer

/** Receives the end of the location permission request and checks again whether it was granted. */
object LocationPermissionConsumer : Consumer<Int> {
    override fun accept(count: Int) {
        val granted = ContextCompat.checkSelfPermission(ProxyWorks.INSTANCE.context,
            Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
        NetLog.log("location permission ($count asked) granted: $granted")
    }
}
