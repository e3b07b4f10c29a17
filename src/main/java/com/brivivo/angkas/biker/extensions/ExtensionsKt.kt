/*
 * Top-level extension helpers for dates, number and text formatting, views, preferences and
 * booking models. Most are independent one-call conversions with no shared state. The date-range
 * helpers start from the current time, move a Calendar to a month or week boundary, and keep the
 * current time of day. The asStartOfDay and asEndOfDay formatters can then turn such a Date into a
 * whole-day boundary string.
 */
package com.brivivo.angkas.biker.extensions

import android.app.Activity
import android.app.KeyguardManager
import android.app.Service
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Paint
import android.net.Uri
import android.text.format.DateFormat
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.gms.maps.model.LatLng
import com.brivivo.angkas.biker.models.BookingAddOn
import com.brivivo.angkas.biker.models.BookingDetails
import com.brivivo.angkas.biker.models.JobDetails
import com.brivivo.angkas.common.extensions.currentTimestamp
import com.brivivo.angkas.common.models.PaymentMethod
import com.brivivo.angkas.common.models.ServiceType
import com.brivivo.angkas.common.utils.Constants
import com.brivivo.angkas.common.widgets.GetChildViewListener
import org.json.JSONObject
import java.net.URLEncoder
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

public fun Activity.getPackageUri(): Uri {
  return Uri.parse("package:" + getPackageName());
}

public fun BookingDetails.transformToECash(isECashEnabled: Function1<Long, Boolean>): BookingDetails {
  if (serviceType != ServiceType.PASSENGER) {
     return this;
  }
  val acceptedAt = this.acceptedAt;
  // A booking that has not been accepted yet is checked against the current timestamp instead of
  // its acceptance time.
  if (isECashEnabled.invoke(acceptedAt ?: currentTimestamp) && this.paymentType == PaymentMethod.CASH) {
     // The shared CASH constant keeps its label; screens show e-cash from their own isECash check.
     return copy(paymentType = PaymentMethod.CASH);
  } 
  return this;
}

public fun Double?.isGreaterThan(amount: Number): Boolean {
  return this != null && this > amount.toDouble();
}

public fun DrawerLayout.closeDrawer() {
  closeDrawer(GravityCompat.START);
}

public fun DrawerLayout.openDrawer() {
  openDrawer(GravityCompat.START);
}

public fun Date.asEndOfDay(locale: Locale = Locale.getDefault()): String {
  // The time part is a fixed literal, so any Date on that day gives the same string; ZZZZZ adds
  // the zone offset with a colon, such as +08:00.
  return SimpleDateFormat("yyyy-MM-dd'T'23:59:59ZZZZZ", locale).format(this);
}

public fun Date.asNumericMonthDayLabel(): String {
  return SimpleDateFormat("MM/dd", Locale.getDefault()).format(this);
}

public fun Date.asMonthDayLabel(): String {
  return SimpleDateFormat("MMM dd", Locale.getDefault()).format(this);
}

public fun Date.asShortenedDateLabel(): String {
  return SimpleDateFormat("MMM dd, yyyy", Locale.getDefault()).format(this);
}

public fun Date.asStartOfDay(locale: Locale = Locale.getDefault()): String {
  return SimpleDateFormat("yyyy-MM-dd'T'00:00:00ZZZZZ", locale).format(this);
}

public fun Date.toDateWithTimezone(locale: Locale = Locale.getDefault()): String {
  return SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ", locale).format(this);
}

public fun getEndOfCurrentMonth(locale: Locale = Locale.getDefault()): Date {
  val instance = Calendar.getInstance(locale);
  // Only the day changes: getActualMaximum gives 28 to 31 for the current month, and the current
  // time of day stays.
  instance.set(Calendar.DATE, instance.getActualMaximum(Calendar.DATE));
  return instance.getTime();
}

public fun getEndOfCurrentWeek(locale: Locale = Locale.getDefault()): Date {
  val instance = Calendar.getInstance(locale);
  // Moves to the locale's first day of the week within the current week; adding 6 then reaches its
  // last day.
  instance.set(Calendar.DAY_OF_WEEK, instance.getFirstDayOfWeek());
  instance.add(Calendar.DAY_OF_WEEK, 6);
  return instance.getTime();
}

public fun getEndOfPreviousMonth(locale: Locale = Locale.getDefault()): Date {
  val instance = Calendar.getInstance(locale);
  // Stepping back a month first may clamp the day, for example the 31st to the 30th, but the next
  // line sets the last day anyway.
  instance.add(Calendar.MONTH, -1);
  instance.set(Calendar.DATE, instance.getActualMaximum(Calendar.DATE));
  return instance.getTime();
}

public fun getEndOfPreviousWeek(locale: Locale = Locale.getDefault()): Date {
  val instance = Calendar.getInstance(locale);
  instance.set(Calendar.DAY_OF_WEEK, instance.getFirstDayOfWeek());
  // WEEK_OF_MONTH -1 moves back seven days and rolls into the previous month when needed.
  instance.add(Calendar.WEEK_OF_MONTH, -1);
  instance.add(Calendar.DAY_OF_WEEK, 6);
  return instance.getTime();
}

public fun getStartOfCurrentMonth(locale: Locale = Locale.getDefault()): Date {
  val instance = Calendar.getInstance(locale);
  instance.set(Calendar.DAY_OF_MONTH, 1);
  return instance.getTime();
}

public fun getStartOfCurrentWeek(locale: Locale = Locale.getDefault()): Date {
  val instance = Calendar.getInstance(locale);
  instance.set(Calendar.DAY_OF_WEEK, instance.getFirstDayOfWeek());
  return instance.getTime();
}

public fun getStartOfPreviousMonth(locale: Locale = Locale.getDefault()): Date {
  val instance = Calendar.getInstance(locale);
  // Setting day 1 before going back a month means the step never clamps a day such as the 31st.
  instance.set(Calendar.DATE, 1);
  instance.add(Calendar.MONTH, -1);
  return instance.getTime();
}

public fun getStartOfPreviousWeek(locale: Locale = Locale.getDefault()): Date {
  val instance = Calendar.getInstance(locale);
  instance.set(Calendar.DAY_OF_WEEK, instance.getFirstDayOfWeek());
  instance.add(Calendar.WEEK_OF_MONTH, -1);
  return instance.getTime();
}

public fun getYesterday(locale: Locale = Locale.getDefault()): Date {
  val instance = Calendar.getInstance(locale);
  instance.add(Calendar.DATE, -1);
  return instance.getTime();
}

public fun Double.oneDecimalPlacesFormat(): String {
  return DecimalFormat("0.0").format(this);
}

public fun Double.toConfidencePercentage(): Int {
  val formatted = DecimalFormat("#.##", DecimalFormatSymbols(Locale.US)).format(this);
  // The value is rounded to two decimals as text, then scaled: 0.5 formats as "0.5" and returns
  // 50. Locale.US ensures a dot separator that toFloat can parse.
  return (formatted.toFloat() * 100).toInt();
}

public fun Double.toMonetaryFormat(): String {
  // Uses the default locale's symbols; 1234.5 gives "1,234.50" where a comma groups thousands.
  return DecimalFormat("###,###,##0.00").format(this);
}

public fun Double.toPercentageFormat(): String {
  // Keeps at most one decimal: 12.34 gives "12.3%" and 50.0 gives "50%".
  return DecimalFormat("###.#").format(this) + '%';
}

/**
 * An empty collection gives an empty string, and the separator is only placed between items.
 */
public fun Collection<String>.join(separator: String? = ","): String {
  val result = StringBuilder();
  var isFirst = true;
  for (item in this) {
    if (isFirst) {
      isFirst = false;
    } else {
      result.append(separator);
    }
    result.append(item);
  }
  return result.toString();
}

public fun JobDetails.transformToECash(isECashEnabled: Function1<Long, Boolean>): JobDetails {
  // Non-passenger jobs are returned unchanged; otherwise the nested booking is converted and
  // copied in.
  return if (bookingDetails.serviceType != ServiceType.PASSENGER) this else copy(bookingDetails.transformToECash(isECashEnabled));
}

public fun String.addQuotationMarks(): String {
  return "\"" + this + "\"";
}

public fun String.urlEncode(): String {
  return URLEncoder.encode(this, "utf-8");
}

public fun LatLng.toJSONObject(): JSONObject {
  return JSONObject().put("lng", longitude).put("lat", latitude);
}

// Sorts by total fee; each add-on's actual value is its fee increase over the previous one.
public fun List<BookingAddOn>.computeActualValue(): List<BookingAddOn> {
  // sortedBy returns a new list holding the same objects, so setting actualValue also changes the
  // items seen through the caller's list. Totals 50, 80 and 100 give values 50, 30 and 20.
  val bookingAddOns = sortedBy { it.totalFee };
  bookingAddOns.forEachIndexed { i, bookingAddOn ->
    bookingAddOn.actualValue = (if (i == 0) bookingAddOn.totalFee else bookingAddOns[i].totalFee - bookingAddOns[i - 1].totalFee).toDouble();
  }
  return bookingAddOns;
}

public fun Long.toBaseHour(): String {
  // Uses the device's default time zone, so a timestamp reads as an hour such as "3 PM".
  return DateFormat.format("h a", Date(this)).toString();
}

public fun Long.toMinutesTimer(): String {
  // Hours are dropped: 125000 ms gives "02:05", and 3725000 ms also gives "02:05".
  val minutes = TimeUnit.MILLISECONDS.toMinutes(this) % TimeUnit.HOURS.toMinutes(1L);
  val seconds = TimeUnit.MILLISECONDS.toSeconds(this) % TimeUnit.MINUTES.toSeconds(1L);
  return String.format("%02d:%02d", minutes, seconds);
}

public fun Long.toMonthHeaderFormat(): String {
  return DateFormat.format("MMMM yyyy", Date(this)).toString();
}

public fun Service.keyguardManager(): KeyguardManager {
  return getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager;
}

// Doubles are stored as their raw long bits.
public fun SharedPreferences.Editor.putDouble(key: String, value: Double): SharedPreferences.Editor {
  return putLong(key, value.toRawBits());
}

public fun SharedPreferences.getDouble(key: String, defaultValue: Double): Double {
  // The default is converted to bits too, so a missing key returns exactly defaultValue.
  return Double.fromBits(getLong(key, defaultValue.toRawBits()));
}

public fun String.getTimestamp(): Long {
  // The formats are tried in order, and the first one that parses wins. A failed parse is logged
  // before the next format is tried, and if none parse the result is 0.
  for (format in Constants.PARSE_DATE_FORMATS) {
    try {
      val parse = SimpleDateFormat(format, Locale.getDefault()).parse(this);
      return parse?.time ?: 0L;
    } catch (e: ParseException) {
      e.printStackTrace();
    }
  }
  return 0L;
}

public fun String.isAlphaNumeric(): Boolean {
  // Spaces are allowed, and an empty string passes.
  return !Pattern.compile("[^A-Za-z0-9 ]", Pattern.CASE_INSENSITIVE).matcher(this).find();
}

public fun String.isValidTopUpPin(): Boolean {
  // Exactly 16 characters made of letters, digits or spaces.
  return length == 16 && isAlphaNumeric();
}

public fun String.uppercased(): String {
  return uppercase(Locale.getDefault());
}

public fun TextView.underline() {
  // ORed so other flags stay.
  setPaintFlags(getPaintFlags() or Paint.UNDERLINE_TEXT_FLAG);
}

public fun Int.addPaddingBottomInHtml(): String {
  // Builds a javascript: URL that sets the page body's bottom padding; 48 gives 48px.
  return "javascript:(function(){ document.body.style.paddingBottom = '" + this + "px'})();";
}

public fun View.getChildView(childViewId: Int, listener: GetChildViewListener): Unit {
  getViewTreeObserver().addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
      // The listener removes itself on the first layout pass, so the callback runs once.
      // findViewById may hand the listener null when no child has that id.
      getViewTreeObserver().removeOnGlobalLayoutListener(this);
      val childView = findViewById<View>(childViewId);
      listener.onGetChildView(childView);
    }
  });
}

public fun View.isVisible(isVisible: Boolean) {
  // INVISIBLE keeps the layout space.
  setVisibility(if (isVisible) View.VISIBLE else View.INVISIBLE);
}

public fun View.isVisibleElseGone(isVisible: Boolean) {
  // GONE frees the layout space.
  setVisibility(if (isVisible) View.VISIBLE else View.GONE);
}

public fun View.gone() {
  setVisibility(View.GONE);
}

public fun View.invisible() {
  setVisibility(View.INVISIBLE);
}

public fun View.visible() {
  setVisibility(View.VISIBLE);
}

public fun View.setAnchorId(anchorViewId: Int) {
  // The view must sit in a CoordinatorLayout, or this cast throws ClassCastException. Setting the
  // params back afterwards lets the new anchor take effect.
  val params = getLayoutParams() as CoordinatorLayout.LayoutParams;
  params.setAnchorId(anchorViewId);
  setLayoutParams(params);
}

public fun Long.toMilliseconds(): Long {
  // Converts seconds to milliseconds: 5 gives 5000.
  return this * 1000;
}
