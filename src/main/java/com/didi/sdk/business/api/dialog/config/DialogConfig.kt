/*
 * Bundles the Application, a DialogStyle constant and an optional Callback into one read-only
 * config. Callers set values on a mutable Builder, either directly or through the companion build
 * lambda, and build() copies them out.
 */
package com.didi.sdk.business.api.dialog.config

import android.app.Activity
import android.app.Application
import com.didi.sdk.business.api.DialogServiceProvider

class DialogConfig constructor(
    val app: Application,
    @DialogStyle val dialogStyle: Int,
    val callback: Callback?,
) {
    interface Callback {
        /**
         * 传入通用参数
         */
        fun notifyDialogAction(params: Map<String, Any?>)

        /**
         * 处理点击 Button 时，包含 scheme 类型的点击事件
         */
        fun handleButtonSchemeClick(activity: Activity, buttonInfo: DialogServiceProvider.DialogInfo.DialogButtonInfo)
    }

    class Builder {
        /**
         * This field is lateinit with no default, so build() throws
         * UninitializedPropertyAccessException unless app() was called first.
         */
        private lateinit var app: Application
        /**
         * This default applies when dialogStyle() is never called; callback likewise stays null if
         * it is not set.
         */
        private var dialogStyle: Int = DialogStyle.KF
        private var callback: Callback? = null

        fun app(app: Application) = apply {
            this.app = app
        }

        fun dialogStyle(@DialogStyle dialogStyle: Int) = apply {
            this.dialogStyle = dialogStyle
        }

        fun callback(callback: Callback) = apply {
            this.callback = callback
        }

        fun build(): DialogConfig {
            return DialogConfig(
                app = app,
                dialogStyle = dialogStyle,
                callback = callback
            )
        }
    }

    companion object {
        /**
         * Applies the block to a fresh Builder and then builds, so the block must call app().
         */
        inline fun build(crossinline block: Builder.() -> Unit): DialogConfig {
            return Builder().apply(block).build()
        }
    }
}
