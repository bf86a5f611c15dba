/*
 * Hosts a payment web page in a PhWebView and exposes native bridge objects to its JavaScript.
 * onViewCreated reads an ObjectFactory from the fragment arguments and builds NativeSdkBridge and
 * NativeStore from one BridgeArgs, which may carry the hosting B2bPgActivity. It then registers
 * JavaScript interfaces under five names and loads the URL argument. onSaveInstanceState saves the
 * WebView's state and onViewCreated restores it. onDestroy removes the same interface names,
 * destroys the WebView and flushes a cached HttpResponseCache.
 */
package app.callbacks

import android.net.http.HttpResponseCache
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.bridge.NativeSdkBridge
import app.bridge.NativeStore
import app.bridge.SmsManager
import app.dispatch.BridgeArgs
import app.dispatch.ObjectFactory
import app.model.ParcelableMessage
import app.status.StatusType
import app.viewmodel.WebViewModel
import app.webview.ConsoleLogChromeClient
import app.webview.ModalWebViewClient
import com.valdano.intent.sdk.R
import com.valdano.intent.sdk.ui.b2bPg.B2bPgActivity
import com.valdano.intent.sdk.widgets.PhWebView
import webbridge.WebViewHost

internal class WebViewFragment : Fragment(), WebViewHost {
    lateinit var viewModel: WebViewModel
    lateinit var nativeStore: NativeStore
    lateinit var nativeSdk: NativeSdkBridge
    
    /**
     * One SmsManager per fragment is registered under both SMSManager and PermissionManager, so
     * scripts using either name share its state.
     */
    val smsManager: SmsManager = SmsManager()
    
    lateinit var objectFactory: ObjectFactory
    /**
     * Assigned only in onViewCreated. onStop, onSaveInstanceState and onDestroy read it, so they
     * require the view to have been created.
     */
    override lateinit var webView: PhWebView

    override fun onDestroy() {
        webView.removeAllViews()
        webView.stopLoading()
        webView.webChromeClient = null
        webView.removeJavascriptInterface("NativeSDK")
        webView.removeJavascriptInterface("NativeStore")
        webView.removeJavascriptInterface("SMSManager")
        webView.removeJavascriptInterface("PermissionManager")
        webView.removeJavascriptInterface("PayPageContext")
        
        webView.clearHistory()
        // destroy comes after every other WebView call here, because the WebView must not be used
        // once destroyed.
        webView.destroy()
        
        // The response cache is looked up by its class name and flushed if present
        val cache = ObjectFactory.getCached(HttpResponseCache::class.java.canonicalName) as HttpResponseCache?
        cache?.flush()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        webView = requireView().findViewById<PhWebView>(R.id.webView)!!
        // A missing data_factory argument throws here rather than continuing without a factory.
        objectFactory = arguments?.getParcelable<ObjectFactory>("data_factory")
            ?: throw NullPointerException("null cannot be cast to non-null type com.valdano.intent.sdk.core.ObjectFactory")
            
        // Because it is scoped to the activity, this view model instance is shared with the
        // activity and other fragments in it.
        viewModel =
            ViewModelProvider(requireActivity()).get(WebViewModel::class.java)
        val arguments = objectFactory.get(BridgeArgs::class.java)
        // The activity is passed as bridgeCallback only when it is a B2bPgActivity; otherwise both
        // bridges are built without it.
        if (activity is B2bPgActivity) {
            arguments.put("bridgeCallback", activity)
        }
        // Both bridges receive the same BridgeArgs instance, so the bridgeCallback entry is
        // visible to each.
        nativeSdk = objectFactory.get(NativeSdkBridge::class.java, arguments)
        nativeStore = objectFactory.get(NativeStore::class.java, arguments)

        webView.settings.mixedContentMode = android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW
        webView.webChromeClient = ConsoleLogChromeClient(0)
        // A StatusType cached under payPageContext is reused when present and its contextValue is
        // overwritten; otherwise a new one is created.
        var payPageContext =
            ObjectFactory.getCached("payPageContext") as? StatusType ?: StatusType()
        payPageContext.contextValue =
            objectFactory.get(ParcelableMessage::class.java).payload
        webView.addJavascriptInterface(payPageContext, "PayPageContext")
        webView.addJavascriptInterface(nativeStore, "NativeStore")
        webView.addJavascriptInterface(nativeSdk, "NativeSDK")
        webView.addJavascriptInterface(smsManager, "SMSManager")
        webView.addJavascriptInterface(smsManager, "PermissionManager")
        webView.webViewClient = ModalWebViewClient(this)
        // Passing true also deletes the disk cache, and this happens before any page is loaded.
        webView.clearCache(true)
        if (savedInstanceState != null) {
            // The restored back/forward state is in place before the loadUrl call below.
            webView.restoreState(savedInstanceState)
        }
        // Binding to viewLifecycleOwner stops the observation when the fragment's view is
        // destroyed.
        viewModel.viewState.observe(viewLifecycleOwner, ViewStateObserver(this, 0))
        val loadUrl = this.arguments?.getString("URL")
        
        webView.settings?.cacheMode = android.webkit.WebSettings.LOAD_DEFAULT
        
        // A missing URL argument throws NullPointerException here, after all other setup has run.
        webView.loadUrl(loadUrl!!)
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View {
        return layoutInflater.inflate(R.layout.fragment_web, viewGroup, false)
    }

    override fun onSaveInstanceState(bundle: Bundle) {
        super.onSaveInstanceState(bundle)
        
        // Writes into the same bundle that onViewCreated restores from on recreation.
        webView.saveState(bundle)
    }

    override fun onStop() {
        webView.removeAllViews()
        super.onStop()
    }
}
