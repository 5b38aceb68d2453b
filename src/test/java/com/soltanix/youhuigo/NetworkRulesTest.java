/*
 * Unit checks of the network layer: request signing in HPHttpBuilder, unwrapping of DtoBean
 * replies into typed responses, the fixed messages of the two failure types, a post sent with no
 * request object, and the file names OkHttpImageLoader writes to its disk cache. Each test builds
 * its input directly and asserts on the returned headers, objects or files; the post and image
 * tests wait for the backend's reply with waitFor.
 */
package com.soltanix.youhuigo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;

import com.android.volley.toolbox.ImageLoader;
import com.google.gson.Gson;
import com.soltanix.youhuigo.base.dto.DtoBean;
import com.soltanix.youhuigo.base.dto.DtoNetworkException;
import com.soltanix.youhuigo.base.dto.DtoResponseException;
import com.soltanix.youhuigo.base.dto.DtoSerializable;
import com.soltanix.youhuigo.base.dto.request.SmsCodeRequest;
import com.soltanix.youhuigo.base.dto.request.params.SmsCodeRequestParams;
import com.soltanix.youhuigo.base.dto.response.GoodsListResponse;
import com.soltanix.youhuigo.base.dto.response.LoginSmsResponse;
import com.soltanix.youhuigo.network.HPHttpBuilder;
import com.soltanix.youhuigo.network.OkHttpImageLoader;
import com.soltanix.youhuigo.uitils.CommonUtils;
import com.soltanix.youhuigo.uitils.SharedPreferencesUtils;

import org.apache.commons.codec.digest.DigestUtils;
import org.junit.Test;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Headers;

public class NetworkRulesTest extends AppHarness {

    @Test
    public void signedHeadersCoverTheParamsCopyAndCarryTheTokenOnlyWhenStored() {
        SmsCodeRequest request = new SmsCodeRequest();
        request.mobile = "13800000001";
        request.smsType = 1;
        request.appType = "Android";
        Gson gson = new Gson();
        // The params object is made by sending the request through Gson, so it holds the same
        // field values under the params class.
        SmsCodeRequestParams params = gson.fromJson(gson.toJson(request), SmsCodeRequestParams.class);

        // objectSignBuild reads the stored token through the context given, so the result depends
        // on the preferences at call time.
        Headers headers = HPHttpBuilder.objectSignBuild(params, app);
        // Null fields are left out, keys are lower-cased and sorted, then the key is appended.
        assertEquals(DigestUtils.md5Hex("apptype=Android&mobile=13800000001&smstype=1key"), headers.get("signature"));
        // The timestamp header is exactly six digits.
        assertTrue(headers.get("timestamp").matches("\\d{6}"));
        // No token is stored at the start of the test, so the authorization header is left out
        // rather than sent empty.
        assertNull(headers.get("authorization"));

        SharedPreferencesUtils.putString("authorization", "t-1");
        assertEquals("t-1", HPHttpBuilder.objectSignBuild(params, app).get("authorization"));
    }

    @Test
    public void envelopeDataBecomesTheTypedResponse() {
        Gson gson = new Gson();
        // getSuccessData maps the data object of the envelope onto the given class.
        DtoBean login = gson.fromJson("{\"returnCode\":\"000\",\"data\":{\"token\":\"abc\",\"id\":7,\"mobile\":\"13800000001\"}}", DtoBean.class);
        LoginSmsResponse user = login.getSuccessData(LoginSmsResponse.class);
        assertEquals("abc", user.token);
        assertEquals(7, user.id);

        // Nested data works too: the list response has its own count and data array.
        DtoBean goods = gson.fromJson("{\"returnCode\":\"000\",\"data\":{\"count\":2,\"data\":[{\"goodsName\":\"A\"},{\"goodsName\":\"B\"}]}}", DtoBean.class);
        GoodsListResponse list = goods.getSuccessData(GoodsListResponse.class);
        assertEquals(2, list.count);
        assertEquals("B", list.data.get(1).goodsName);

        // data may also be a plain string, and the envelope's returnMsg is kept beside it.
        DtoBean sent = gson.fromJson("{\"returnCode\":\"000\",\"returnMsg\":\"成功\",\"data\":\"验证码已发送\"}", DtoBean.class);
        assertEquals("验证码已发送", sent.getSuccessData(String.class));
        assertEquals("成功", sent.getReturnMsg());
    }

    @Test
    public void networkAndDataFailuresKeepTheirOwnMessages() {
        assertEquals("网络异常", new DtoNetworkException().getReturnMsg());
        assertEquals("数据格式异常", new DtoResponseException().getReturnMsg());
        // A failure carries no data, so getSuccessData gives null.
        assertNull(new DtoNetworkException().getSuccessData(String.class));
    }

    @Test
    public void aPostWithoutARequestObjectIsSentAndAnswered() {
        AtomicReference<DtoSerializable> answer = new AtomicReference<>();
        // Both request and params are null; the call is still sent and the server's own error
        // message reaches the callback unchanged.
        HPHttpBuilder.post(app, HostManageUrl.getHost() + "/sms/code", null, null, (ok, dto) -> answer.set(dto));
        waitFor("answer", () -> answer.get() != null);
        assertEquals("手机号格式错误", answer.get().getReturnMsg());
    }

    @Test
    public void imagesAreCachedOnDiskWhateverTheirAddressEncodesTo() {
        // The loader writes into the images folder under CommonUtils' cache directory.
        File dir = new File(CommonUtils.getCacheDir(app), "images");
        // The Base64 of this address holds a "/" and is longer than one 76-character line.
        new OkHttpImageLoader(app).getImageLoader().get(HostManageUrl.getHost() + "/img/shop.png?w=160",
                ImageLoader.getImageListener(new ImageView(app), 0, 0));
        // The image arrives asynchronously, so the test polls until a file exists.
        waitFor("image file", () -> dir.listFiles().length > 0);
        File image = dir.listFiles()[0];
        assertTrue(image.isFile());
        // The name must end with .png and contain no line break, even for an address whose
        // encoding spans lines.
        assertTrue(image.getName(), image.getName().endsWith(".png") && !image.getName().contains("\n"));
    }
}
