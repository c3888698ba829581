/*
 * Decodes an image stream into a bitmap shrunk by a power of two so that neither side exceeds 1024
 * pixels, or the recorded maximum texture size when that is smaller. decodeSampledBitmap first
 * reads only the bounds, computes the sample size, resets the stream and then decodes again. The
 * second decode starts wherever reset leaves the stream, so the stream should support resetting to
 * its start.
 */
package com.syvotia.mix.the.right.crazy;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

public final class ImageUtils
{
	/**
	 * Zero or less means unknown, and the sample size then assumes a 1024-pixel texture limit.
	 */
	static int maxTextureWidth;
	static int maxTextureHeight;
	
	private static int calculateSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight)
	{
		final int height = options.outHeight;
		final int width = options.outWidth;
		// The requested size is lowered to the texture limit, so a request larger than the limit
		// cannot produce a bitmap the texture cannot hold.
		final int emulatedTextureWidth = (maxTextureWidth > 0) ? maxTextureWidth : 1024;
		final int emulatedTextureHeight = (maxTextureHeight > 0) ? maxTextureHeight : 1024;
		if (reqWidth > emulatedTextureWidth)
		{
			reqWidth = emulatedTextureWidth;
		}
		if (reqHeight > emulatedTextureHeight)
		{
			reqHeight = emulatedTextureHeight;
		}
		// Halve the image until it fits into the requested bounds
		int sampleSize = 1;
		// Example with a 3000x2000 image and a 1024 bound: at 2 the width is 1500, still too wide,
		// so at 4 the size is 750x500 and the result is 4. When the bounds are zero or negative
		// the loop never runs and the result stays 1.
		while (((height / sampleSize) > reqHeight) || ((width / sampleSize) > reqWidth))
		{
			sampleSize *= 2;
		}
		return sampleSize;
	}
	
	/**
	 * Decodes image resource to a bitmap of the appropriate size
	 * @param imageStream resource stream to decode
	 * @return decoded image
	 */
	public static Bitmap decodeSampledBitmap(final InputStream imageStream)
	{
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeStream(imageStream, null, options);
		options.inSampleSize = calculateSampleSize(options, 1024, 1024);
		options.inJustDecodeBounds = false;
		try
		{
			imageStream.reset();
		}
		catch (IOException e)
		{
			Log.w("ImageUtils", "Attempt to reset image stream failed: " + e);
		}
		return BitmapFactory.decodeStream(imageStream, null, options);
	}
}
