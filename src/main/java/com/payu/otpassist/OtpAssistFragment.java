/*
 * Hosts the OTP screen. onViewCreated builds an OtpAssistViewModel through its own factory, wires
 * each of the view model's live data to the views, and starts the payment only on a fresh
 * creation. Status texts from six sources share one observer that writes into a single text view,
 * so the last non-null text wins. A TimeAnimator feeds the view model frames until a timeout or
 * the view's destruction. The web view is made visible only when the view model publishes an
 * issuer URL, an ACS template or a web flow state; each of these loads the bank page into it.
 */
package com.payu.otpassist;

import android.animation.TimeAnimator;
import android.app.Application;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.I;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.webview.ModalWebViewClient;

import com.google.firebase.messaging.w;
import com.payu.otpassist.viewmodel.OtpAssistViewModel;
import com.payu.otpassist.viewmodel.OtpCountDownTimer;
import com.payu.payuanalytics.analytics.model.PayUAnalytics;

import java.nio.charset.StandardCharsets;

/**
 * The OTP screen: creates the view model with the post data (its arguments' "post_data", else the
 * one given here), starts the payment and shows what the view model publishes: the OTP entry with
 * submit and resend, the status texts and progress, and the bank page of a web fallback.
 */
public final class OtpAssistFragment extends I {
    /**
     * Key of both the argument and the intent extra that carry the post data;
     * PayUOtpAssistActivity copies the extra into the arguments under this same name.
     */
    public static final String POST_DATA = "post_data";

    /**
     * Used only when the arguments carry nothing under POST_DATA; when it is null too,
     * startPayment gets an empty string.
     */
    private final String postData;
    public OtpAssistViewModel viewModel;
    /** Drives the view model's progress while the view is shown. */
    TimeAnimator timeAnimator;

    /**
     * Leaves postData null, so a fragment built this way depends on its arguments' POST_DATA.
     */
    public OtpAssistFragment() {
        this(null);
    }

    public OtpAssistFragment(String postData) {
        this.postData = postData;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.payu_otp_assist_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Application application = requireActivity().getApplication();
        // The provider is keyed on this fragment, so the same view model comes back after a
        // configuration change. That is why startPayment below runs only when savedInstanceState
        // is null.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return (T) new OtpAssistViewModel(application, new PayUAnalytics(application));
            }
        }).get(OtpAssistViewModel.class);
        // The screen that an aborted status check brings back to the front
        viewModel.hostActivity = requireActivity();
        TextView statusText = view.findViewById(R.id.payu_status_text);
        ProgressBar progress = view.findViewById(R.id.payu_progress);
        EditText otpField = view.findViewById(R.id.payu_otp_field);
        Button submit = view.findViewById(R.id.payu_submit_otp);
        Button resend = view.findViewById(R.id.payu_resend_otp);
        WebView webView = view.findViewById(R.id.payu_web_view);
        // JavaScript is turned on before any of the observers below loads a bank page into this
        // view.
        webView.getSettings().setJavaScriptEnabled(true);
        // On the OTP screen the activity is the client's host (mode 3), elsewhere this fragment (mode 2).
        webView.setWebViewClient(requireActivity() instanceof PayUOtpAssistActivity
                ? new ModalWebViewClient(requireActivity(), 3) : new ModalWebViewClient(this, 2));
        // Null values are skipped so that a cleared source does not blank the text; whichever of
        // the six sources emits last decides what statusText shows.
        Observer<String> showText = text -> {
            if (text != null) {
                statusText.setText(text);
            }
        };
        viewModel.processingMessage.observe(getViewLifecycleOwner(), showText);
        viewModel.getStatusMessage().observe(getViewLifecycleOwner(), showText);
        viewModel.getOtpStatusText().observe(getViewLifecycleOwner(), showText);
        viewModel.getSubmitError().observe(getViewLifecycleOwner(), showText);
        viewModel.getErrorMessage().observe(getViewLifecycleOwner(), showText);
        viewModel.cancelState.observe(getViewLifecycleOwner(), showText);
        // Each emission hides the progress, shows the OTP entry with submit and resend, and starts
        // a new OtpCountDownTimer, so a repeated response starts another timer.
        viewModel.getInitiateResponse().observe(getViewLifecycleOwner(), response -> {
            progress.setVisibility(View.GONE);
            otpField.setVisibility(View.VISIBLE);
            submit.setVisibility(View.VISIBLE);
            resend.setVisibility(View.VISIBLE);
            new OtpCountDownTimer(viewModel, 0).start();
        });
        viewModel.screenState.observe(getViewLifecycleOwner(), state -> otpField.requestFocus());
        // Only TRUE enables resend; null or FALSE leave it disabled.
        viewModel.autoReadEnabled.observe(getViewLifecycleOwner(), enabled -> resend.setEnabled(Boolean.TRUE.equals(enabled)));
        // The consent state's text becomes the resend button's label.
        viewModel.consentState.observe(getViewLifecycleOwner(), resend::setText);
        viewModel.getLoadingState().observe(getViewLifecycleOwner(),
                loading -> progress.setVisibility(Boolean.TRUE.equals(loading) ? View.VISIBLE : View.GONE));
        viewModel.getProgressLiveData().observe(getViewLifecycleOwner(), progress::setProgress);
        viewModel.getTimeoutState().observe(getViewLifecycleOwner(), timedOut -> timeAnimator.cancel());
        // The view model is the animator's time listener and gets a callback on every frame while
        // it runs. The animator is cancelled on timeout and in onDestroyView.
        timeAnimator = new TimeAnimator();
        timeAnimator.setTimeListener(viewModel);
        timeAnimator.start();
        viewModel.toastMessage.observe(getViewLifecycleOwner(),
                message -> Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show());
        // The ACS post data is read from its live data at the moment the URL arrives; a missing
        // value posts an empty body, and the body is sent as UTF-8 bytes.
        viewModel.getIssuerUrl().observe(getViewLifecycleOwner(), url -> {
            String post = viewModel.getAcsPostData().getValue();
            webView.setVisibility(View.VISIBLE);
            webView.postUrl(url, (post == null ? "" : post).getBytes(StandardCharsets.UTF_8));
        });
        viewModel.getAcsTemplateData().observe(getViewLifecycleOwner(), template -> {
            webView.setVisibility(View.VISIBLE);
            // With a null base URL, relative links in the template have no host to resolve
            // against.
            webView.loadDataWithBaseURL(null, template, "text/html", "UTF-8", null);
        });
        viewModel.getWebFlowState().observe(getViewLifecycleOwner(), state -> {
            // The web flow's page comes Base64-encoded in field d of the payment response's auth
            // data. It is decoded to UTF-8 HTML and loaded with the ACS URL as its base, so its
            // relative links resolve against that URL.
            String template = (String) ((w) viewModel.getPaymentResponse().authData).d;
            webView.setVisibility(View.VISIBLE);
            webView.loadDataWithBaseURL(viewModel.getAcsUrl(),
                    new String(Base64.decode(template, Base64.DEFAULT), StandardCharsets.UTF_8), "text/html", "UTF-8", null);
        });
        viewModel.getFinishedState().observe(getViewLifecycleOwner(), finished -> {
            // Only a standalone PayUOtpAssistActivity is finished; any other host keeps its
            // activity open.
            if (getActivity() instanceof PayUOtpAssistActivity) {
                getActivity().finish();
            }
        });
        submit.setOnClickListener(v -> viewModel.submitOtp(otpField.getText().toString(), true));
        resend.setOnClickListener(v -> viewModel.resendOtp());
        // While the view lives, back presses are turned into cancelTransaction(true) instead of
        // leaving the screen. The callback is tied to the view's lifecycle, so it goes away with
        // the view.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                viewModel.cancelTransaction(true);
            }
        });
        // A restored view does not start a second payment. Argument data wins over the
        // constructor's postData; for example, with no arguments and postData "x" the payment
        // starts with "x".
        if (savedInstanceState == null) {
            String data = getArguments() != null ? getArguments().getString(POST_DATA) : null;
            viewModel.startPayment(data != null ? data : postData != null ? postData : "");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the frame callbacks into the view model once the view is gone, since the view
        // model outlives the view.
        timeAnimator.cancel();
    }
}
