package com.brivivo.angkas.biker

import android.graphics.Bitmap
import android.graphics.Canvas
import com.brivivo.angkas.biker.splash.SplashActivity
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.ByteArrayOutputStream
import java.io.File

/**
 * The start command (README): launches the launcher activity with the real BikerApp and the
 * stand-ins, as a device would on a first launch, follows the screens it opens, prints the screen it
 * reaches and saves a PNG of it under target/screens. Not a test: surefire runs it only by name.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class Start : AppTest() {

    @Test
    fun start() {
        var screen: android.app.Activity = launch(SplashActivity::class.java)
        while (true) screen = runCatching { next(3000) }.getOrNull() ?: break
        val root = screen.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val dir = File(System.getProperty("screenshot.dir", "target/screens")).apply { mkdirs() }
        val file = File(dir, "${screen.javaClass.simpleName}.png")
        file.writeBytes(ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray())
        println("Screen reached: ${screen.javaClass.name}")
        (screen as? androidx.fragment.app.FragmentActivity)?.supportFragmentManager?.fragments
            ?.filterIsInstance<androidx.fragment.app.DialogFragment>()?.forEach { println("Dialog shown: ${it.javaClass.name}") }
        println("Saved: ${file.absolutePath}")
    }
}
