// Stand-in for the app's backend (not the real service): file upload and download — multipart
// upload, the two-step upload (ask for an upload URL, then PUT the bytes), the Aliyun OSS bucket the
// app writes to (path style on the app's host) and serving what was stored.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

import standin.StandInServer.ApiError;
import standin.StandInServer.Raw;

public class FileApi implements Areas.Area {

    @Override
    public void register(StandInServer server) {
        final State st = server.state();

        // multipart, parts "file" (the app sends it unencrypted); data = [access URL per part]
        server.route("POST", "/dfs/upload-log/getUploadFile", req -> {
            req.user();
            List<Req.Part> files = req.parts("file");
            if (files.isEmpty()) {
                throw new ApiError(500, "请选择要上传的文件");
            }
            JsonArray urls = new JsonArray();
            for (Req.Part part : files) {
                String name = st.newId() + extension(part.filename);
                st.files.put(name, new State.StoredFile(part.contentType, part.bytes));
                urls.add(req.baseUrl() + "dfs/file/" + name);
            }
            return urls;
        });

        // data = GetUploadInfoBean {uploadUrl, accessUrl}
        server.route("GET", "/dfs/upload-log/getUploadInfo", req -> {
            req.user();
            String name = st.newId() + ".jpg";
            st.pendingUploads.add(name);
            JsonObject data = new JsonObject();
            data.addProperty("uploadUrl", req.baseUrl() + "dfs/put/" + name);
            data.addProperty("accessUrl", req.baseUrl() + "dfs/file/" + name);
            return data;
        });

        // raw bytes (application/octet-stream) to an uploadUrl
        server.route("PUT", "/dfs/put/{name}", req -> {
            String name = req.param("name");
            if (!st.pendingUploads.remove(name)) {
                throw new ApiError(403, "上传地址无效");
            }
            st.files.put(name, new State.StoredFile(req.header("Content-Type"), req.rawBody()));
            return null;
        });

        server.route("GET", "/dfs/file/{name}", req -> {
            State.StoredFile file = st.files.get(req.param("name"));
            if (file == null) {
                throw new ApiError(404, "文件不存在");
            }
            return new Raw(file.contentType == null ? "application/octet-stream" : file.contentType, file.bytes);
        });

        registerOss(server, st);
    }

    /** Objects of the OSS bucket, stored under "dx-file/<key>"; a key may hold one "/". */
    private static void registerOss(StandInServer server, State st) {
        for (String pattern : new String[]{"/dx-file/{key}", "/dx-file/{key}/{sub}"}) {
            server.route("PUT", pattern, req -> {
                st.files.put(req.path.substring(1), new State.StoredFile(req.header("Content-Type"), req.rawBody()));
                return new Raw("text/plain", new byte[0]);
            });
            server.route("GET", pattern, req -> {
                State.StoredFile file = st.files.get(req.path.substring(1));
                if (file == null) {
                    throw new ApiError(404, "NoSuchKey");
                }
                return new Raw(file.contentType == null ? "application/octet-stream" : file.contentType, file.bytes);
            });
        }
    }

    private static String extension(String filename) {
        int dot = filename == null ? -1 : filename.lastIndexOf('.');
        return dot < 0 ? "" : filename.substring(dot);
    }
}
