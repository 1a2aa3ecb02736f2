/*
 * Encrypts and decrypts strings with a DES key kept in a file under the user's home directory, and
 * writes cipher text as uppercase hex. The constructor reads the serialized SecretKey if that file
 * exists; if not, it generates a key, saves it, and then creates a DES/ECB/PKCS5Padding cipher.
 * encrypt and decrypt re-initialize that one shared cipher on each call, so one instance must not
 * be used by two threads at once. Errors in these methods are logged and returned as null.
 */
package net.brateria.diversity.navigator.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

import org.apache.log4j.Logger;

public class Crypt
{
  static Logger logger = Logger.getLogger( Crypt.class.getName() );

  KeyGenerator keygen;
  SecretKey desKey;
  Cipher desCipher;
  
  /**
   * Hex digit table: a character's index equals its 4-bit value, so lookups work both ways.
   */
  static final String code = "0123456789ABCDEF";
  
  static final String keyFileName = "/.diversity_navigator/diversity_navigator.key";
  
  public Crypt()
  {
    try
    {
      
      String userHome = System.getProperty( "user.home" );
      File key = new File( userHome + keyFileName );
      // Reusing the saved key lets strings encrypted in earlier runs be decrypted again.
      if( key.exists() )
      {
        FileInputStream keyStream = new FileInputStream( key );
        ObjectInputStream oin = new ObjectInputStream(keyStream);

        desKey = (SecretKey)oin.readObject();
        oin.close();
      }
      else
      {
        keygen = KeyGenerator.getInstance( "DES" );
        desKey = keygen.generateKey();

        // Creates the settings directory under the home directory if it is missing, before the key
        // file is written.
        key.getParentFile().mkdirs();
        FileOutputStream keyStream = new FileOutputStream( key );
        ObjectOutputStream oout = new ObjectOutputStream(keyStream);

        oout.writeObject( desKey );
        oout.close();
      }
      desCipher = Cipher.getInstance( "DES/ECB/PKCS5Padding" );
    }
    catch( Exception e )
    {
      logger.error( e.getStackTrace().toString() );
      logger.error( e.getLocalizedMessage() );
    }
  }
  
  public String encrypt( String clearText )
  {
    try
    {
      desCipher.init( Cipher.ENCRYPT_MODE, desKey );
      // getBytes and the later new String both use the platform default charset, so a round trip
      // depends on that default staying the same.
      byte[] cleartext = clearText.getBytes();
      byte[] ciphertext = desCipher.doFinal( cleartext );
      // DES works in 8-byte blocks with PKCS5 padding, so a 6-byte input becomes 8 cipher bytes
      // and 16 hex characters.
      return toHexString( ciphertext );
    }
    catch( Exception e )
    {
      logger.error( e.getStackTrace().toString() );
      logger.error( e.getLocalizedMessage() );
      return null;
    }
  }
  
  private String toHexString( byte[] buf )
  {
    StringBuffer strBuf = new StringBuffer();
    // Each byte becomes two characters, high nibble first, so 0x3C gives "3C". Masking with 0xF0
    // before the shift keeps negative bytes from sign-extending.
    for( int i = 0, len = buf.length; len > 0; len-- )
    {
      strBuf.append( code.charAt( (int)( ( buf[i] & 0xF0 ) >> 4 ) ) );
      strBuf.append( code.charAt( (int)( buf[i++] & 0x0F ) ) );
    }
    return strBuf.toString();
  }
  
  private String hexToString(String hexString) 
  {
    int len = hexString.length();
    byte[] buf = new byte[((len / 2))];
    int j = 0;
    for( int i = 0; i < len; )
    {
      buf[j++] = (byte)( ( ( ( (byte)code.indexOf( hexString.charAt( i++ ) ) ) << 4 ) | 
                           ( 0x0F & code.indexOf( hexString.charAt( i++ ) )         ) ) );
    }
    return new String( buf );
  }
  
  /**
   * The reverse of toHexString; it expects even-length text made only of the uppercase digits in
   * code. With an odd length the second charAt goes out of range, which decrypt catches and turns
   * into null.
   */
  private byte[] hexToByte( String hexString ) 
  {
    int len = hexString.length();
    byte[] buf = new byte[len / 2];
    int j = 0;
    for( int i = 0; i < len; )
    {
      buf[j++] = (byte)( ( ( (byte)code.indexOf( hexString.charAt( i++ ) ) ) << 4 ) | 
                         ( 0x0F & code.indexOf( hexString.charAt( i++ ) )         ) );
    }
    return buf;
  }
  
  /**
   * Takes the hex text produced by encrypt, despite the parameter name, and returns the plain
   * string decoded with the default charset.
   */
  public String decrypt( String clearText )
  {
    try
    {
      desCipher.init( Cipher.DECRYPT_MODE, desKey );
      byte[] cipherText = hexToByte( clearText );
      byte[] plainText = desCipher.doFinal(cipherText);
      return new String( plainText );
    }
    catch( Exception e )
    {
      logger.error( e.getStackTrace().toString() );
      logger.error( e.getLocalizedMessage() );
    }    
    return null;
  }

  /**
   * Takes raw cipher bytes, with no hex step.
   */
  public String decrypt( byte[] cipherText )
  {
    try
    {
      desCipher.init( Cipher.DECRYPT_MODE, desKey );
      byte[] plainText = desCipher.doFinal(cipherText);
      return new String( plainText );
    }
    catch( Exception e )
    {
      logger.error( e.getStackTrace().toString() );
      logger.error( e.getLocalizedMessage() );
    }    
    return null;
  }
  
  /**
   * Round trip with a fixed string; the middle line prints cipher bytes as text, so that output is
   * not readable.
   */
  public void test()
  {
    try
    {
      
      desCipher.init( Cipher.ENCRYPT_MODE, desKey );

      // encode the string into a sequence of bytes using the platform default encoding
      byte[] cleartext = "DiversityNavigator".getBytes(); 
      System.out.println( new String( cleartext ) );
      byte[] ciphertext = desCipher.doFinal( cleartext );
      System.out.println( new String( ciphertext ) );
      
      desCipher.init( Cipher.DECRYPT_MODE, desKey );

      cleartext = desCipher.doFinal( ciphertext );
      System.out.println( new String( cleartext ) );

    }
    catch( Exception e )
    {
      logger.error( e.getStackTrace().toString() );
      logger.error( e.getLocalizedMessage() );
    }    
  }
  
  /**
   * Demo: encrypts a sample name, prints the hex, decrypts it back and exits.
   */
  public static void main( String[] args )
  {
    Crypt e = new Crypt();
    String clear = "Ingrid";
    String crypt = e.encrypt( clear );
    System.out.println( clear + " --> " + crypt );

    String clear2 = e.decrypt( crypt );
    System.out.println( crypt + " --> " + clear2 );

    System.exit( 0 );
  }
}
