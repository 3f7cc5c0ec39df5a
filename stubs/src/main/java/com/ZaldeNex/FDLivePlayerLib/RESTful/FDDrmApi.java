// Stand-in for the FD Live Player SDK (ZaldeNex, a device-level renderer with a Nagra DRM client): only the members the player calls.
package com.ZaldeNex.FDLivePlayerLib.RESTful;

import com.ZaldeNex.FDLivePlayerLib.RESTful.model.PayloadInfo;

import retrofit2.Call;

public interface FDDrmApi {
    Call<PayloadInfo> requestInitPayload(String tenantId, FDDrmProcess.RequestBody body);

    Call<PayloadInfo> requestLicensePayload(String tenantId, FDDrmProcess.RequestBody body);
}
