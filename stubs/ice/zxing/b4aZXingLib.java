// Stand-in for the B4A add-on ZXing scanner (b4aZXingLib): ice.zxing.b4aZXingLib; the camera is a device, so a picture file is decoded instead.
package ice.zxing;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Map;

import anywheresoftware.b4a.BA;

public class b4aZXingLib {
	/** The picture "seen" by the camera: a file path (by default the system property zxing.scan.file). */
	public static String scanFile = System.getProperty("zxing.scan.file");
	// Scanner screen settings: a picture file has no camera, frame, prompt or beep, so they only keep the values.
	public static boolean isportrait, useFrontCam, islasteruptodown, mustBeep, mustVibrate;
	public static int displayOrientation, timeoutDuration, theFrameColor, theLaserColor, theMaskColor, theResultColor,
			theResultPointColor, theTopPromptTextSize, topPromptColor, topPromptDistanceFromTop, theBottomPromptTextSize,
			bottomPromptColor, bottomPromptDistanceFromBottom;
	public static double theViewFinderXfactor, theViewFinderYfactor;
	public static float textSkewnessTop, textSkewnessBottom;
	public static String theTopPromptMessage, theBottomPromptMessage;

	/** Decodes the picture and raises "<eventName>_result"(format, text); no file or no code raises nothing. */
	public void BeginScan(BA ba, String eventName) {
		String path = scanFile != null ? scanFile : System.getProperty("zxing.scan.file");
		if (path == null || !new File(path).isFile())
			return;
		Bitmap b;
		try {
			// read as bytes: BitmapFactory.decodeFile closes the file in a way that Robolectric on Java 17 refuses
			byte[] data = Files.readAllBytes(new File(path).toPath());
			b = BitmapFactory.decodeByteArray(data, 0, data.length);
		} catch (IOException e) {
			return;
		}
		if (b == null)
			return;
		int w = b.getWidth(), h = b.getHeight();
		int[] pixels = new int[w * h];
		b.getPixels(pixels, 0, w, 0, 0, w, h);
		try {
			Result r = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels))),
					Map.of(DecodeHintType.TRY_HARDER, Boolean.TRUE));
			ba.raiseEventFromUI(this, eventName.toLowerCase(BA.cul) + "_result", r.getBarcodeFormat().toString(), r.getText());
		} catch (ReaderException e) {
			// no code in the picture
		}
	}
}
