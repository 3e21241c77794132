/*
 * Plain mutable holder pairing a Date with an int count, with no behaviour of its own.
 */
package unnamed;

import java.util.Date;

public final class DateStamp {
  public Date date;
  public int count;
}
