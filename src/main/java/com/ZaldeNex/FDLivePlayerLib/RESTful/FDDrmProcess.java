package com.ZaldeNex.FDLivePlayerLib.RESTful;

import android.util.Log;

import com.ZaldeNex.FDLivePlayerLib.JNI.FDLivePlayerLibJNI;
import com.ZaldeNex.FDLivePlayerLib.RESTful.model.EntitlementsInfo;
import com.ZaldeNex.FDLivePlayerLib.RESTful.model.PayloadInfo;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Bridges the DRM REST server and the native player: device init first sends the native payload
 * and passes the returned secrets back, then license requests deliver entitlements.
 */
public class FDDrmProcess {
    private String TAG = "FDDrmProcess";
    private FDLivePlayerLibJNI mJNI;
    private FDDrmApi mDrmApi;
    private String DRM_BELL_URL = "https://drm-tenant.example/";
    private Call<PayloadInfo> licenseInfoCall;
    private Call<PayloadInfo> initPayloadInfoCall;
    private String accToken;
    private String mTenantId;

    public FDDrmProcess(FDLivePlayerLibJNI jni){
        mJNI = jni;
    }

    private void callFdSetPakJavaInitPakCore(String base64Data) {
        if(mJNI != null)
            mJNI.fdSetPakJavaInitPakCore(base64Data);
    }

    public void callFdSetPakJavaSetEntitlement(String base64Dcm, String base64Dmm) {
        if(mJNI != null)
            mJNI.fdSetPakJavaSetEntitlement(base64Dcm, base64Dmm);
    }

    public void initDrm(String tenantId){
        // Only logs; execution continues and later calls through mJNI will throw if it is still
        // null.
        if(mJNI == null)
            if(FDLivePlayerLibJNI.LOG_ENABLE)
                Log.e(TAG, "initDrm mJNI is NULL");

        mTenantId = tenantId;

        // Replaces the placeholder base URL with one built from the tenant id, so every request
        // after this goes to the tenant's own host.
        DRM_BELL_URL = "https://" + mTenantId + ".anycast.nagra.com/";
        mDrmApi = FDDrmApiProvider.provideFS4DApi(DRM_BELL_URL);

        if(mDrmApi == null)
            if(FDLivePlayerLibJNI.LOG_ENABLE)
                Log.e(TAG, "initDrm mDrmApi is NULL");
    }
    public void initializeDevice(){
        // The JNI result must be non-null or isEmpty throws; an empty payload means no init
        // request is sent.
        String base64String = mJNI.fdSetPakJavaGetPayload();
        if(!base64String.isEmpty())
            requestInitPayload(base64String);
    }

    public void requestInitPayload(String base64String){
        RequestBody bodyData = new RequestBody(base64String);
        // Throws if initDrm has not run first, since mDrmApi and mTenantId stay null until then.
        // The tenant id is sent upper-cased.
        initPayloadInfoCall = mDrmApi.requestInitPayload(mTenantId.toUpperCase(), bodyData);

        initPayloadInfoCall.enqueue(new Callback<PayloadInfo>() {
            @Override
            public void onResponse(Call<PayloadInfo> call, Response<PayloadInfo> response) {

                PayloadInfo PayloadInfoRepo = response.body();

                if(response.isSuccessful() && PayloadInfoRepo != null){
                    int errorCode = PayloadInfoRepo.getErrorCode();
                    String secrets = PayloadInfoRepo.getSecrets();

                    // Only errorCode 0 with non-empty secrets reaches the native init; every other
                    // outcome is logged and otherwise dropped.
                    if( errorCode == 0){
                        // Assumes secrets is non-null whenever errorCode is 0; a null value would
                        // throw here.
                        if(!secrets.isEmpty()){
                            callFdSetPakJavaInitPakCore(secrets);
                        } else {
                            if(FDLivePlayerLibJNI.LOG_ENABLE)
                                Log.e(TAG, "secrets is null");
                        }
                    } else {
                        if(FDLivePlayerLibJNI.LOG_ENABLE)
                            Log.e(TAG, "secrets fail errorCode = " + errorCode);
                    }

                } else {
                    if(FDLivePlayerLibJNI.LOG_ENABLE)
                        Log.e(TAG, "InitPayload repo is null");
                }

            }

            @Override
            public void onFailure(Call<PayloadInfo> call, Throwable t) {
                if(FDLivePlayerLibJNI.LOG_ENABLE)
                    Log.e(TAG, "requestInitPayload fail");
            }
        });
    }

    public void requestLicense(String base64String){
        RequestBody bodyData = new RequestBody(base64String);
        // Same precondition as requestInitPayload. Each call replaces licenseInfoCall, so only the
        // latest request stays referenced.
        licenseInfoCall = mDrmApi.requestLicensePayload(mTenantId.toUpperCase(), bodyData);

        licenseInfoCall.enqueue(new Callback<PayloadInfo>() {
            @Override
            public void onResponse(Call<PayloadInfo> call, Response<PayloadInfo> response) {

                PayloadInfo LicenseInfoRepo = response.body();

                if(response.isSuccessful() && LicenseInfoRepo != null){
                    int errorCode = LicenseInfoRepo.getErrorCode();
                    ArrayList<EntitlementsInfo> entitlementsInfo = LicenseInfoRepo.getEntitlements();
                    // Only the first entitlement is used; any further entries in the list are
                    // ignored.
                    if( errorCode == 0 && entitlementsInfo.size() != 0){
                        String dcm = entitlementsInfo.get(0).getDcm();
                        String dmm = entitlementsInfo.get(0).getDmm();
                        // Both dcm and dmm must be non-empty; a single missing value skips the
                        // native call entirely.
                        if(!dcm.isEmpty() && !dmm.isEmpty()){
                            callFdSetPakJavaSetEntitlement(dcm, dmm);
                        } else {
                            if(FDLivePlayerLibJNI.LOG_ENABLE)
                                Log.e(TAG, "dcm or dmm is null");
                        }
                    } else {
                        if(FDLivePlayerLibJNI.LOG_ENABLE)
                            Log.e(TAG, "entitlementsInfo is null errorCode = " + errorCode);
                    }

                } else {
                    if(FDLivePlayerLibJNI.LOG_ENABLE)
                        Log.e(TAG, "LicensePayload repo is null");
                }

            }

            @Override
            public void onFailure(Call<PayloadInfo> call, Throwable t) {
                if(FDLivePlayerLibJNI.LOG_ENABLE)
                    Log.e(TAG, "requestLicense fail");
            }
        });
    }

    // Request payload carrying the base64 challenge
    public class RequestBody {
        final String challenge;

        RequestBody(String challenge) {
            this.challenge = challenge;
        }
    }

    public void setAccessToken(String accessToken){
        this.accToken = accessToken;
    }

}
