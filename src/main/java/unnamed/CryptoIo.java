/*
 * Opens files for reading or writing UTF-8 text through a javax.crypto cipher built from the given
 * key. Both openers obtain a cipher named by the key's algorithm, initialise it for decryption or
 * encryption, and wrap a file stream in a cipher stream and a UTF-8 reader or writer. Text written
 * by openWriter is read back by openReader with the same key.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

/**
 * Opens a file as text encrypted with a key, in the key's algorithm.
 */
final class CryptoIo {

	static Reader openReader(File file, SecretKeySpec key) throws IOException, InvalidKeyException, NoSuchPaddingException {
		Cipher cipher = cipher(Cipher.DECRYPT_MODE, key);
		return new InputStreamReader(new CipherInputStream(new FileInputStream(file), cipher), StandardCharsets.UTF_8);
	}

	static Writer openWriter(File file, SecretKeySpec key) throws IOException, InvalidKeyException, NoSuchPaddingException {
		Cipher cipher = cipher(Cipher.ENCRYPT_MODE, key);
		// The caller must close the writer, because CipherOutputStream writes the final padded
		// block only on close.
		return new OutputStreamWriter(new CipherOutputStream(new FileOutputStream(file), cipher), StandardCharsets.UTF_8);
	}

	private static Cipher cipher(int mode, SecretKeySpec key) throws InvalidKeyException, NoSuchPaddingException {
		try {
			// Given only an algorithm name, Cipher.getInstance uses the provider's default mode
			// and padding.
			Cipher cipher = Cipher.getInstance(key.getAlgorithm());
			cipher.init(mode, key);
			return cipher;
		} catch (NoSuchAlgorithmException e) {
			// A missing algorithm becomes an unchecked exception, so callers declare only the key
			// and padding exceptions.
			throw new IllegalStateException(e);
		}
	}
}
