// Stand-in for the app's backend (not the real service): the key exchange of the splash screen
// (RSA public key out, the client's AES key in) and the decryption of encrypted POST bodies.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Base64;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import standin.StandInServer.ApiError;

public class CryptoApi implements Areas.Area {

    /** The app's utils.IV_STRING and HEADER_UUID (the server compiles without the app). */
    static final String IV_STRING = "0A1B2C3D4E5F6G7H";
    static final String HEADER_UUID = "uuid";

    @Override
    public void register(StandInServer server) {
        final State st = server.state();

        // data: {"publicKey": Base64 X.509 RSA-2048}
        server.route("GET", "/crypto/getKey", req -> {
            JsonObject data = new JsonObject();
            data.addProperty("publicKey", Base64.getEncoder().encodeToString(st.rsa.getPublic().getEncoded()));
            return data;
        });

        // body {"encryptContent": Base64 RSA/ECB/PKCS1Padding(key16)}, header uuid; data: {"expireTime": ms}
        server.route("POST", "/crypto/setKey", req -> {
            String uuid = req.header(HEADER_UUID);
            if (uuid == null || uuid.isEmpty()) {
                throw new ApiError(400, "缺少设备标识");
            }
            String content = req.arg("encryptContent");
            if (content == null || content.isEmpty()) {
                throw new ApiError(400, "密钥不能为空");
            }
            String key;
            try {
                Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                cipher.init(Cipher.DECRYPT_MODE, st.rsa.getPrivate());
                key = new String(cipher.doFinal(Base64.getMimeDecoder().decode(content)), Req.UTF8);
            } catch (Exception e) {
                throw new ApiError(500, "密钥解密失败");
            }
            int length = key.getBytes(Req.UTF8).length;
            if (length != 16 && length != 24 && length != 32) {
                throw new ApiError(500, "密钥长度不正确");
            }
            long expireTime = System.currentTimeMillis() + State.CRYPTO_KEY_TTL;
            st.cryptoKeys.put(uuid, new State.CryptoKey(key, expireTime));
            JsonObject data = new JsonObject();
            data.addProperty("expireTime", expireTime);
            return data;
        });
    }

    /**
     * Decrypts the form field content = {"<key>":"<Base64 AES/CBC/PKCS5Padding>"} with the key the
     * client behind this uuid registered; the field name must be that key.
     */
    static byte[] decryptBody(State st, String uuid, String content) {
        State.CryptoKey registered = uuid == null ? null : st.cryptoKeys.get(uuid);
        if (registered == null) {
            throw new ApiError(403, "密钥不存在，请重新打开应用");
        }
        if (registered.expireTime < System.currentTimeMillis()) {
            throw new ApiError(403, "密钥已过期，请重新打开应用");
        }
        JsonObject wrapper;
        try {
            wrapper = JsonParser.parseString(content).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new ApiError(400, "请求内容格式错误");
        }
        if (wrapper.size() != 1) {
            throw new ApiError(400, "请求内容格式错误");
        }
        Map.Entry<String, JsonElement> entry = wrapper.entrySet().iterator().next();
        if (!registered.key.equals(entry.getKey())) {
            throw new ApiError(403, "密钥不匹配，请重新打开应用");
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(registered.key.getBytes(Req.UTF8), "AES"),
                    new IvParameterSpec(IV_STRING.getBytes(Req.UTF8)));
            return cipher.doFinal(Base64.getMimeDecoder().decode(entry.getValue().getAsString()));
        } catch (Exception e) {
            throw new ApiError(403, "解密失败");
        }
    }
}
