package com.ralretra.ringtonemaker

import android.os.Bundle
import android.os.Looper
import android.util.Log
import com.google.android.gms.measurement.api.AppMeasurementSdk
import com.ralretra.ringtonemaker.utils.logEvent
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    @Test
    fun probe() {
        ShadowLog.setLoggable("FA", Log.VERBOSE)
        ShadowLog.setLoggable("FA-SVC", Log.VERBOSE)
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(android.Manifest.permission.INTERNET, android.Manifest.permission.ACCESS_NETWORK_STATE)
        val got = mutableListOf<String>()
        AppMeasurementSdk.getInstance(app).registerOnMeasurementEventListener { o, n, b, t -> synchronized(got) { got.add("$o/$n") } }
        app.logEvent("probe_event")
        repeat(50) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() }
        app.logEvent("second_event")
        repeat(50) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() }
        val out = StringBuilder(); out.append("GOT=$got\n")
        ShadowLog.getLogs().forEach { out.append("LOG ${it.tag} ${it.type} ${it.msg}\n") }
        app.filesDir.walkTopDown().forEach { out.append("FILE $it ${it.length()}\n") }
        app.filesDir.parentFile!!.walkTopDown().filter { it.isFile }.forEach { f -> if (f.readBytes().toString(Charsets.ISO_8859_1).contains("probe_event")) out.append("HAS $f\n") }
    
        app.filesDir.copyRecursively(java.io.File("/tmp/i9/files"), true)
        java.io.File("/tmp/i9/probe.txt").writeText(out.toString())
    }
}
