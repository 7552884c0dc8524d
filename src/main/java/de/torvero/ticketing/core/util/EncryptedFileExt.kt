package de.torvero.ticketing.core.util

import android.content.Context
import androidx.security.crypto.EncryptedFile
import androidx.security.crypto.MasterKey
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.charset.StandardCharsets

/**
 * removes a file from the encrypted storage
 */
fun deleteFile(context: Context, filename: String): Boolean {
  // Removes the raw file directly; the master key is not needed to delete ciphertext.
  val file = File(context.filesDir, filename)
  return file.delete()
}

/**
 * reads a file from the encrypted storage
 */
fun readFile(context: Context, filename: String): String {
  // The master key is fetched or created for each call; the file must be read with the same key
  // scheme it was written with.
  val masterKey = MasterKey.Builder(context)
    .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
    .build()
  // Any failure, including a wrong key or corrupt ciphertext, yields an empty string, the same as
  // a missing file.
  return try {
    val file = File(context.filesDir, filename)
    if (file.exists()) {
      val encryptedFile = EncryptedFile.Builder(
        context,
        file,
        masterKey,
        EncryptedFile.FileEncryptionScheme.AES256_GCM_HKDF_4KB
      ).build()

      val stream = encryptedFile.openFileInput()
      val byteArrayOutputStream = ByteArrayOutputStream()

      // Copies byte by byte until read returns -1 at end of stream.
      var nextByte = stream.read()
      while (nextByte != -1) {
        byteArrayOutputStream.write(nextByte)
        nextByte = stream.read()
      }
      val plaintext: ByteArray = byteArrayOutputStream.toByteArray()
      String(plaintext, StandardCharsets.UTF_8)
    } else {
      ""
    }
  } catch (throwable: Throwable) {
    throwable.printStackTrace()
    ""
  }
}

/**
 * writes a file to the encrypted storage
 */
fun writeFile(context: Context, filename: String, data: String) {
  // Must use the same key scheme as readFile, or the written data cannot be decrypted.
  val masterKey = MasterKey.Builder(context)
    .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
    .build()
  val file = File(context.filesDir, filename)
  val backup = File(context.filesDir, "$filename.bak")
  try {
    // EncryptedFile refuses to open an output over an existing file, so the old copy is moved
    // aside first and put back if the write fails.
    backup.delete()
    if (file.exists()) {
      file.renameTo(backup)
    }
    val encryptedFile = EncryptedFile.Builder(
      context,
      file,
      masterKey,
      EncryptedFile.FileEncryptionScheme.AES256_GCM_HKDF_4KB
    ).build()

    val encryptedOutputStream = encryptedFile.openFileOutput()
    encryptedOutputStream.write(data.toByteArray(StandardCharsets.UTF_8))
    encryptedOutputStream.flush()
    encryptedOutputStream.close()
    backup.delete()
  } catch (throwable: Throwable) {
    throwable.printStackTrace()
    if (backup.exists()) {
      file.delete()
      backup.renameTo(file)
    }
  }
}
