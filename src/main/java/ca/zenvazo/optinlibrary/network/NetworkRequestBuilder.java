package ca.zenvazo.optinlibrary.network;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.zenvazo.optinlibrary.OptIn.DecisionState;
import ca.zenvazo.optinlibrary.common.helpers.GsonHelper;
import ca.zenvazo.optinlibrary.common.network.requests.JsonRequest;
import ca.zenvazo.optinlibrary.common.network.requests.StringRequest;
import ca.zenvazo.optinlibrary.common.network.requests.XmlRequest;

import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.google.gson.JsonElement;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds the opt-in requests: the decision state GET and POST (JSON, authorized with the auth
 * token) and the BISP lookup, whose XML answer carries the subscriber id in its subId2 element.
 */
public final class NetworkRequestBuilder {

  private NetworkRequestBuilder() {
  }

  @NonNull
  private static Map<String, String> headers(@Nullable String authToken) {
    final Map<String, String> headers = new HashMap<>();
    headers.put("Accept", "application/json");
    if (authToken != null) headers.put("Authorization", authToken);
    return headers;
  }

  /** GET of the decision state; the answer's "decisionState" field goes to the listener. */
  @NonNull
  public static JsonRequest getDecisionStateRequest(@NonNull String url, @Nullable String authToken,
      @NonNull final Response.Listener<DecisionState> listener,
      @NonNull final Response.ErrorListener errorListener) {
    return new JsonRequest(url, headers(authToken), new Response.Listener<JsonElement>() {
      @Override
      public void onResponse(JsonElement response) {
        try {
          listener.onResponse(DecisionState.from(
              GsonHelper.getAsStringSafe(response.getAsJsonObject(), "decisionState")));
        } catch (Exception e) {
          errorListener.onErrorResponse(new ParseError(e));
        }
      }
    }, errorListener);
  }

  /** POST of the user's decision; any 2xx answer counts as accepted. */
  @NonNull
  public static Request postDecisionStateRequest(@NonNull String url, @NonNull String body,
      @Nullable String authToken, @NonNull final Response.Listener<Void> listener,
      @NonNull Response.ErrorListener errorListener) {
    return new StringRequest(Request.Method.POST, url, body, "application/json; charset=utf-8",
        headers(authToken), new Response.Listener<String>() {
          @Override
          public void onResponse(String response) {
            listener.onResponse(null);
          }
        }, errorListener);
  }

  /** GET of the BISP endpoint; the text of its first subId2 element goes to the listener. */
  @NonNull
  public static XmlRequest getBispRequest(@NonNull String url,
      @NonNull final Response.Listener<String> listener,
      @NonNull final Response.ErrorListener errorListener) {
    return new XmlRequest(url, null, new Response.Listener<XmlPullParser>() {
      @Override
      public void onResponse(XmlPullParser parser) {
        try {
          for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.START_TAG && "subId2".equals(parser.getName())) {
              listener.onResponse(parser.nextText().trim());
              return;
            }
          }
          throw new IllegalStateException("No subId2 element in the BISP response");
        } catch (Exception e) {
          errorListener.onErrorResponse(new ParseError(e));
        }
      }
    }, errorListener);
  }
}
