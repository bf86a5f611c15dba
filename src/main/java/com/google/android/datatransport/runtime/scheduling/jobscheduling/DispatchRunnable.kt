/*
 * Runs one of many unrelated one-shot tasks from a single Runnable: the integer taskType picks a
 * branch in run, and target and argument are cast to the types that branch expects. A caller must
 * therefore pair each code with objects of exactly those types, or the cast throws
 * ClassCastException when run executes. The branches include finishing a scheduled job, handing
 * providers to holders, running work under a thread priority and StrictMode policy, completing
 * futures and tasks, reading a card result file, and updating screens. Branch 9 posts a new
 * instance with code 10 to a Handler, so those two steps run one after the other on different
 * threads. Any code that no branch matches, including negative values and values above 28, falls
 * into the final branch.
 */
package com.google.android.datatransport.runtime.scheduling.jobscheduling

import android.app.job.JobParameters
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Process
import android.os.StrictMode
import androidx.appcompat.app.s
import androidx.fragment.app.F
import androidx.fragment.app.I
import com.google.firebase.components.o
import com.google.firebase.components.p
import com.google.firebase.messaging.q
import com.payu.assetprovider.model.ImageDetails
import com.payu.base.listeners.OnFetchImageListener
import com.payu.base.models.ErrorResponse
import com.payu.base.models.GoogleAdIdInfo
import com.payu.base.models.PaymentModel
import com.payu.checkoutpro.layers.PayUbizApiLayer
import com.payu.checkoutpro.models.D
import com.payu.nfc.view.NFCActivity
import com.payu.otpassist.network.PayUAsyncTaskResponse
import com.payu.otpassist.network.PayUNetworkData
import com.payu.otpassist.network.NetworkCall
import com.payu.socketverification.core.base.PayUAsyncTask
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.utils.AnalyticsUtils
import com.payu.ui.model.utils.Utils
import com.payu.ui.view.activities.CheckoutActivity
import app.dispatch.CallbackDispatcher
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader
import java.util.Locale
import java.util.concurrent.Callable

/**
 * Runs one of several small tasks, selected by [taskType], on [target] with [argument].
 */
class DispatchRunnable(val taskType: Int, val target: Any?, val argument: Any?) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (taskType) {
            0 -> {
                val service = target as JobInfoSchedulerService
                val params = argument as JobParameters
                JobInfoSchedulerService.a_3
                // Passing false as the second argument to jobFinished tells JobScheduler that this
                // job does not need to be rescheduled.
                service.jobFinished(params, false)
            }
            1 -> {
                val holder = target as p
                val provider = argument as com.google.firebase.inject.b
                // The swap is allowed only while holder.b still equals the p.d marker, so a second
                // call for the same holder throws instead of replacing the stored provider.
                if (holder.b != p.d) throw IllegalStateException("provide() can be called only once.")
                // Under the holder's lock, the old value is taken from holder.a, a is cleared and
                // b receives the provider in one step; the old value is returned from the block.
                val previous = synchronized(holder) { holder.a.also { holder.a = null; holder.b = provider } }
                // previous.c runs after the synchronized block has ended, so it is called without
                // holding holder's monitor.
                previous.c(provider)
            }
            2 -> {
                val holder = target as o
                val provider = argument as com.google.firebase.inject.b
                synchronized(holder) {
                    val elements = holder.b
                    // While holder.b is null the provider itself is queued in holder.a; once b
                    // exists, provider.get() is called now and its result is added to b. Both run
                    // under the holder's lock, so the null check and the add happen together.
                    if (elements == null) holder.a.add(provider) else elements.add(provider.get())
                }
            }
            3 -> {
                val executor = target as com.google.firebase.concurrent.a
                val runnable = argument as Runnable
                // The priority comes from executor.c and is applied to the current thread before
                // the runnable starts, so the runnable runs at that priority.
                Process.setThreadPriority(executor.c)
                val policy = executor.d
                // A null policy leaves the thread's current StrictMode policy unchanged.
                if (policy != null) StrictMode.setThreadPolicy(policy)
                runnable.run()
            }
            4 -> {
                val callable = target as Callable<*>
                val completer = argument as androidx.activity.result.contract.a
                try {
                    // The callable runs on the current thread, and any Exception it throws is
                    // passed to completer.o instead of leaving run.
                    val result = callable.call()
                    val future = completer.b as com.google.firebase.concurrent.h
                    // A null result is stored as the shared null marker
                    val value = result ?: androidx.concurrent.futures.h.g_2
                    // h.f.h is called with an expected value of null, and h.d runs on the future
                    // only when that call returns true.
                    if (androidx.concurrent.futures.h.f.h(future, null, value)) {
                        androidx.concurrent.futures.h.d(future)
                    }
                } catch (e: Exception) {
                    completer.o(e)
                }
            }
            // Codes 5 and 6 only cast their objects and make a single call on target.
            5 -> (target as com.google.android.gms.tasks.h<Any?>).d(argument as com.google.firebase.database.b)
            6 -> (target as com.google.firebase.messaging.j).a(argument as Intent)
            7 -> {
                val source = target as q
                val taskSource = argument as com.google.android.gms.tasks.h<Any?>
                try {
                    // source.a() is evaluated first and its value goes to taskSource.b; any
                    // Exception thrown by source.a() or by taskSource.b is passed to taskSource.a.
                    taskSource.b(source.a())
                } catch (e: Exception) {
                    taskSource.a(e)
                }
            }
            // This code only assigns 3 to target's field a and does nothing else.
            8 -> (target as com.payu.assetprovider.task.a).a = 3
            9 -> {
                val supplier = target as androidx.datastore.preferences.b
                val cache = argument as com.cashfree.pg.image_caching.a
                // supplier.invoke() runs on the current thread. Its result is then wrapped in a
                // new instance with code 10 and posted to the Handler in cache.d, so that step
                // runs later on the handler's thread.
                val fragment = supplier.invoke() as I
                (cache.d as Handler).post(DispatchRunnable(10, cache, fragment))
            }
            10 -> {
                val cache = target as com.cashfree.pg.image_caching.a
                val fragment = argument as I
                // When cache.b_2 is null, no next state is loaded, but the looper below is still
                // quit.
                val host = cache.b_2 as s?
                if (host != null) {
                    val controller = host.b as PayUbizApiLayer
                    controller.baseTransactionListener?.loadNextState(fragment)
                }
                val handler = cache.c_2 as Handler?
                if (handler != null) {
                    val looper = handler.looper
                    // quitSafely lets messages that are already due finish, drops any scheduled
                    // later, and then stops the loop. A null handler or looper skips this step.
                    looper?.quitSafely()
                }
            }
            11 -> PayUbizApiLayer.a(target as PayUbizApiLayer, argument as kotlin.jvm.functions.l)
            12 -> {
                val listener = target as OnFetchImageListener
                val details = argument as ImageDetails
                com.payu.checkoutpro.utils.g.a_3
                val drawableType = details.drawableType
                // The asset type is mapped through the switch map on its ordinal: 1 gives
                // PictureDrawable, 2 gives Bitmap, and any other value throws F, so the listener
                // is never called in that case.
                val type = when (com.payu.checkoutpro.utils.f.`$SwitchMap$com$payu$assetprovider$enums$DrawableType`[drawableType.ordinal]) {
                    1 -> com.payu.base.models.DrawableType.PictureDrawable
                    2 -> com.payu.base.models.DrawableType.Bitmap
                    else -> throw F()
                }
                val image = details.image
                // The listener receives a new base-model ImageDetails that carries the mapped type
                // and the same image object.
                listener.onImageGenerated(com.payu.base.models.ImageDetails(type, image))
            }
            // i_2 may be null; in that case codes 13 to 15 drop the error or state without any
            // notice.
            13 -> (target as D).i_2?.onError(argument as ErrorResponse)
            14 -> (target as D).i_2?.loadNextState(argument as I)
            15 -> (target as D).i_2?.loadNextState(argument as PaymentModel)
            16 -> {
                val context = target as Context
                val callback = argument as CallbackDispatcher
                try {
                    val adInfo = com.google.android.gms.ads.identifier.b.a(context)
                    // On success the callback gets the info, true and a null message. Each catch
                    // instead sends null, false and the exception's message, which may itself be
                    // null.
                    callback.invoke(GoogleAdIdInfo(adInfo, true, null))
                } catch (e: IOException) {
                    val message = e.message
                    callback.invoke(GoogleAdIdInfo(null, false, message))
                } catch (e: com.google.android.gms.common.g) {
                    val message = e.message
                    callback.invoke(GoogleAdIdInfo(null, false, message))
                } catch (e: com.google.android.gms.common.h) {
                    val message = e.message
                    callback.invoke(GoogleAdIdInfo(null, false, message))
                } catch (e: Throwable) {
                    val message = e.message
                    callback.invoke(GoogleAdIdInfo(null, false, message))
                }
            }
            17 -> {
                val task = target as com.payu.custombrowser.util.d
                val message = argument as String?
                task.a = com.payu.custombrowser.util.g.FINISHED
                // The class name is followed directly by "Res" and the message with no separator,
                // and a null message is printed as "null".
                val className = com.payu.custombrowser.util.d::class.java.canonicalName
                com.payu.custombrowser.util.e.g("Class Name: $className" + "Res $message")
                task.h.javaClass
            }
            18 -> (target as com.payu.india.Tasks.base.c).c(argument)
            19 -> {
                val nfc = target as com.payu.nfc.tasks.a
                val file = argument as File?
                nfc.b_2 = com.payu.nfc.tasks.base.a.FINISHED
                // Having a file is not enough: nfc.j must also be non-null for the file to be
                // parsed and SUCCESS to be recorded. Otherwise the else branch runs.
                if (file != null && nfc.j != null) {
                    nfc.k.javaClass
                    nfc.j.javaClass
                    com.payu.nfc.c.a = com.payu.nfc.utils.d.SUCCESS
                    com.payu.nfc.utils.a.a_3
                    var stream: FileInputStream? = null
                    var streamReader: InputStreamReader? = null
                    var reader: BufferedReader? = null
                    try {
                        stream = FileInputStream(file)
                        streamReader = InputStreamReader(stream, "UTF-8")
                        reader = BufferedReader(streamReader)
                        var lastHeader: String? = null
                        var lastData: String? = null
                        while (true) {
                            val line = reader.readLine() ?: break
                            // Lines starting with "#", blank lines and any line containing "http"
                            // are skipped before any other rule is checked.
                            if (line.startsWith("#") || line.trim().isEmpty() || line.contains("http")) continue
                            // Tab-indented lines belong to the most recent header line
                            if (line.startsWith("\t") && lastData != null) {
                                // An indented line is stored under the current header with all
                                // tabs removed and the result trimmed. Indented lines that come
                                // before any header fall through and are not stored.
                                com.payu.nfc.utils.a.b_2.a(lastHeader, line.replace("\t", "").trim())
                                continue
                            }
                            // A line starting with "3" becomes the new header. It is upper-cased
                            // in the device's default locale, passed through lang3.a.b, and has
                            // "9000" removed only when those characters end the result; a "9000"
                            // elsewhere in the text is kept.
                            if (line.startsWith("3")) {
                                lastHeader = org.apache.commons.lang3.a.b(line.uppercase(Locale.getDefault()))
                                    .replace(Regex("9000$"), "")
                                // From the first header onward lastData is non-null, so every
                                // later indented line is attached to the most recent header.
                                lastData = lastHeader
                                continue
                            }
                            com.payu.nfc.utils.a.a_3.javaClass
                        }
                    } catch (e: IOException) {
                        // A read failure is rethrown unchecked and leaves run, but the finally
                        // block still closes the readers and the stream.
                        throw RuntimeException(e)
                    } finally {
                        // The objects are closed from the outer reader inward to the raw stream,
                        // and any of them may still be null if opening failed partway.
                        org.apache.commons.io.a.a(reader)
                        org.apache.commons.io.a.a(streamReader)
                        org.apache.commons.io.a.a(stream)
                    }
                } else {
                    nfc.k.javaClass
                    // With no file but nfc.j present, FAILED is recorded; if nfc.j is null,
                    // neither status is set.
                    if (nfc.j != null) com.payu.nfc.c.a = com.payu.nfc.utils.d.FAILED
                }
            }
            20 -> {
                val nfcActivity = target as NFCActivity
                val result = argument as com.payu.nfc.model.a
                NFCActivity.b
                nfcActivity.i(
                    com.payu.nfc.d.payu_nfc_success,
                    com.payu.nfc.d.payu_nfc_reading_success_icon,
                    com.payu.nfc.g.payu_read_success_text,
                    false
                )
                val holder = com.google.android.gms.auth.api.phone.b.c
                // When the shared holder is unset, only the success visuals above change, and no
                // card fields are filled or logged.
                if (holder != null) {
                    val cardFragment = holder.b as com.payu.ui.view.fragments.p
                    val number = result.number ?: ""
                    val expiry = result.expiry
                    val name = result.name
                    // The month is taken only from a 4-character number, as its last two
                    // characters: "0827" gives "27". Any other length leaves the month empty.
                    val month = if (number.length == 4) number.substring(2, 4) else ""
                    if (expiry.isNotEmpty()) {
                        cardFragment.t?.setText(expiry)
                    }
                    // The x field gets the name and month joined by "/" only when both are
                    // non-empty; for example "A" and "27" give "A/27".
                    if (name.isNotEmpty() && month.isNotEmpty()) {
                        cardFragment.x?.setText("$name/$month")
                    }
                    val context = cardFragment.activity as Context
                    AnalyticsUtils.logNFCImpression(context, "NFC Card Details Filled")
                }
            }
            21 -> NetworkCall.reportNoResponse(target as PayUAsyncTaskResponse, argument as PayUNetworkData)
            22 -> {
                val viewModel = target as com.payu.otpassist.viewmodel.OtpAssistBaseViewModel
                val response = argument as String
                // The response is stored on the view model even when no host activity is set.
                viewModel.statusResponse = response
                val host = viewModel.hostActivity
                if (host != null) {
                    val intent = Intent(host, host.javaClass)
                    // CLEAR_TOP together with SINGLE_TOP means that if an instance of the host's
                    // class is already in the task, the activities above it are cleared and it
                    // gets this intent through onNewIntent rather than being recreated.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    intent.putExtra("response", response)
                    val fragmentHost = viewModel.hostActivity
                    fragmentHost?.startActivity(intent)
                }
            }
            23 -> PayUAsyncTask.a(target as PayUAsyncTask, argument)
            24 -> {
                val checkout = target as CheckoutActivity
                val savedState = argument as Bundle
                val viewModel = checkout.b_2
                if (viewModel != null) {
                    // The saved bundle is kept and w0 is stamped with the current time before
                    // config and payment options are requested. A null api layer skips those
                    // requests.
                    viewModel.r0 = savedState
                    viewModel.w0.setValue(System.currentTimeMillis())
                    SdkUiInitializer.getApiLayer()?.fetchConfig()
                    SdkUiInitializer.getApiLayer()?.fetchPaymentOptions(viewModel, com.payu.ui.viewmodel.f(viewModel, 6))
                }
                val offerViewModel = checkout.b_2
                // checkout.b_2 is read again here; offers are not fetched when it is null or when
                // Utils.isSiTxn() returns true.
                if (offerViewModel == null || Utils.isSiTxn()) return
                val hash = offerViewModel.c()
                SdkUiInitializer.getApiLayer()?.fetchOfferDetails(false, hash, com.payu.ui.viewmodel.f(offerViewModel, 5))
            }
            25 -> {
                val handler = target as com.tekartik.sqflite.g
                val call = argument as com.tekartik.sqflite.f
                handler.javaClass
                // call.b runs first, and the call is stored in handler.f before handler.e runs, so
                // handler.f already holds this call while e executes.
                call.b.run()
                handler.f = call
                handler.e.run()
            }
            26 -> {
                val singleInstanceByThread = target as com.google.firebase.components.a
                val handler = argument as com.tekartik.sqflite.g
                synchronized(singleInstanceByThread) {
                    // The copy of d is taken before the handler is added, so the loop below visits
                    // only the handlers that were in d at that point.
                    val activeHandlers = HashSet<com.tekartik.sqflite.g>(singleInstanceByThread.d)
                    singleInstanceByThread.e.remove(handler)
                    singleInstanceByThread.d.add(handler)
                    val nextCall = handler.f
                    val currentRunnable = nextCall?.a
                    // An entry is removed from g when there is no next call, when its a is null,
                    // or when j() on its b_2 returns false. The key is handler.f?.a(), and nothing
                    // is removed when that key is null.
                    val shouldRemove = nextCall == null || currentRunnable == null ||
                        !(currentRunnable.b_2 as com.tekartik.sqflite.e).j()
                    if (shouldRemove && handler.f?.a() != null) {
                        (singleInstanceByThread.g as HashMap<Any?, Any?>).remove(handler.f?.a())
                    }
                    // g runs first for this handler and then for each copied handler, all while
                    // the lock is still held.
                    singleInstanceByThread.g(handler)
                    for (next in activeHandlers) {
                        singleInstanceByThread.g(next)
                    }
                }
            }
            27 -> {
                val wrapper = target as dev.fluttercommunity.plus.connectivity.b
                val statuses = argument as ArrayList<*>
                wrapper.b.a(statuses)
            }
            28 -> {
                val name = target as String
                val task = argument as com.google.android.gms.tasks.h<Any?>
                io.flutter.plugins.firebase.core.d.c
                try {
                    // An IllegalStateException from app.c() is swallowed, so the task still
                    // completes with null. A failure in the lookup itself is passed to task.a
                    // instead.
                    val app = com.google.firebase.h.g(name)
                    try {
                        app.c()
                    } catch (ex: IllegalStateException) {
                        // ignored
                    }
                    task.b(null)
                } catch (e: Exception) {
                    task.a(e)
                }
            }
            else -> {
                // Every code outside 0 to 28 reaches this branch, so an unknown code casts target
                // to this receiver type and throws unless target really is one.
                val receiver = target as io.flutter.plugins.firebase.database.e
                val task = argument as com.google.android.gms.tasks.h<Any?>
                io.flutter.plugins.firebase.database.e.e_2
                try {
                    // The task is completed with null only after receiver.a() returns normally;
                    // any Exception it throws is passed to task.a instead.
                    receiver.a()
                    task.b(null)
                } catch (e: Exception) {
                    task.a(e)
                }
            }
        }
    }
}
