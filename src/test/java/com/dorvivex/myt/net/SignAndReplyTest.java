/*
 * Checks request signing against the backend that Jobs.backend() returns, and checks that a
 * network error reaches an OnSuccessAndFaultListener as a fault. codeOf posts a raw "param" form
 * field with a plain OkHttpClient and returns the reply's "code". Any request can therefore be
 * sent, including one altered after signing.
 */
package com.dorvivex.myt.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorvivex.myt.activity.Jobs;
import com.dorvivex.myt.net.base.Base64;
import com.dorvivex.myt.net.base.OnSuccessAndFaultListener;
import com.dorvivex.myt.net.base.OnSuccessAndFaultSub;
import com.dorvivex.myt.net.base.Parms;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SignAndReplyTest {

    private static String codeOf(String param) throws Exception {
        // Blocks until the reply arrives. It throws when the body is not a JSON object or has no
        // "code" field.
        Request request = new Request.Builder()
                .url("http://127.0.0.1:" + Jobs.backend().getPort() + "/Api")
                .post(new FormBody.Builder().add("param", param).build()).build();
        String body = new OkHttpClient().newCall(request).execute().body().string();
        return new JsonParser().parse(body).getAsJsonObject().get("code").getAsString();
    }

    @Test
    public void backendTakesParmsSignAndRefusesAChangedRequest() throws Exception {
        // The method name is Base64-encoded before Parms builds the map. The map's "param" entry
        // is the signed JSON, which the backend accepts with code "1".
        Map<String, String> map = Parms.getInstans().put("type", "2")
                .put("method", Base64.encode("getShopList".getBytes())).getMap();
        assertEquals("1", codeOf(map.get("param")));

        // Changing "type" after signing while keeping the old sign makes the backend refuse the
        // request with "1002".
        JsonObject changed = new JsonParser().parse(map.get("param")).getAsJsonObject();
        changed.addProperty("type", "1");
        assertEquals("1002", codeOf(changed.toString()));
    }

    @Test
    public void networkErrorReachesListenerAsFault() {
        List<String> faults = new ArrayList<>();
        // onError is called directly with an IOException, without any network. Exactly one
        // non-empty message must then reach onFault.
        new OnSuccessAndFaultSub<String>(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(Object o) {
            }

            @Override
            public void onFault(String error) {
                faults.add(error);
            }
        }).onError(new IOException("Connection refused"));
        assertEquals(1, faults.size());
        assertTrue(faults.get(0).length() > 0);
    }
}
