// Stand-in for Firebase Cloud Messaging: gives this install's push token, made once and kept in a file.
package firebase;

import anywheresoftware.b4a.BA;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.UUID;

public class FirebaseMessagingStandIn {
    private static final String FILE_NAME = "fcm_token.txt";

    /** The token of this install: read from its file, or made from a random UUID and stored there the first time. */
    public String getToken() {
        synchronized (FirebaseMessagingStandIn.class) {
            File f = new File(BA.applicationContext.getFilesDir(), FILE_NAME);
            try {
                if (f.exists()) {
                    String kept = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8).trim();
                    if (!kept.isEmpty())
                        return kept;
                }
                String token = "fcm:" + UUID.randomUUID().toString().replace("-", "");
                Files.write(f.toPath(), token.getBytes(StandardCharsets.UTF_8));
                return token;
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
