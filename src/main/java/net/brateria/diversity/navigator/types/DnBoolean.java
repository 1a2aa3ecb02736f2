/*
 * Stores a three-state boolean as -1 (false), 1 (true) or 0 (null). An int is reduced to its sign,
 * and a string is parsed from the forms "t"/"1" (true), "f"/"0" (false) or null/"null" (null);
 * toString turns the state back into "false", "true" or "null".
 */
package net.brateria.diversity.navigator.types;

import org.apache.log4j.Logger;

public class DnBoolean
{
  static Logger logger = Logger.getLogger( DnBoolean.class.getName() );
  public static final int valFalse = -1;
  public static final int valTrue  = 1;
  public static final int valNull  = 0;
  public final boolean debugFlag = false;

  private int value;
  
  public DnBoolean()
  {
    value = 0;
  }
  
  public DnBoolean( int newValue )
  {
    setValue( newValue );
  }
  
  public DnBoolean( String s )
  {
    setValue( s );
  }
  
  public int getValue()
  {
    return value;
  }
  
  /**
   * Only the sign counts: for example 42 becomes 1, -7 becomes -1 and 0 stays 0, so value is
   * always one of the three constants.
   */
  public void setValue( int newValue )
  {
    if( newValue == 0)
    {
      value = 0;
    }
    else if( newValue > 0)
    {
      value = 1;
    }
    else if( newValue < 0)
    {
      value = -1;
    }
  }
  
  /**
   * A non-null string other than the five checked forms leaves value unchanged, so the String
   * constructor keeps the default 0 for it.
   */
  public void setValue( String s )
  {
    if( ( s != null ) && !s.equals( "null" ) )
    {
      if( s.equals( "t" ) )
      {
        value = 1;
      }
      else if( s.equals( "f" ) )
      {
        value = -1;
      }
      else if( s.equals( "1" ) )
      {
        value = 1;
      }
      else if( s.equals( "0" ) )
      {
          value = -1;
      }
    }
    else
    {
      value = 0;
    }
  }

  @Override
  public String toString()
  {
    switch( this.value )
    {
    case -1:
      return "false";
    case 1:
      return "true";
    default:
      return "null";
    }
  }
}
