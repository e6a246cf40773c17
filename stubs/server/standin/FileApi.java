// Stand-in for the app's backend (not the real service): file upload and download — multipart
// upload, the two-step upload (ask for an upload URL, then PUT the bytes) and serving what was stored.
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

        // multipart, parts "file"; data = [access URL per part]. An encrypted body reaches the server
        // as UTF-8 text of the original bytes, so binary files are stored as that text's bytes.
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

        // OSS (bucket dx-file, path style): PUT of an object, then its public link. The app's
        // object keys end in the picked image's MIME type ("<digits>.image/png"), so two segments.
        server.route("PUT", "/dx-file/{key}/{subtype}", req -> {
            String name = "dx-file/" + req.param("key") + "/" + req.param("subtype");
            st.files.put(name, new State.StoredFile(req.header("Content-Type"), req.rawBody()));
            return null;
        });
        server.route("GET", "/dx-file/{key}/{subtype}", req -> {
            State.StoredFile file = st.files.get("dx-file/" + req.param("key") + "/" + req.param("subtype"));
            if (file == null) {
                throw new ApiError(404, "文件不存在");
            }
            return new Raw(file.contentType == null ? "application/octet-stream" : file.contentType, file.bytes);
        });

        server.route("GET", "/dfs/file/{name}", req -> {
            State.StoredFile file = st.files.get(req.param("name"));
            if (file == null) {
                throw new ApiError(404, "文件不存在");
            }
            return new Raw(file.contentType == null ? "application/octet-stream" : file.contentType, file.bytes);
        });
    }

    private static String extension(String filename) {
        int dot = filename == null ? -1 : filename.lastIndexOf('.');
        return dot < 0 ? "" : filename.substring(dot);
    }
}
