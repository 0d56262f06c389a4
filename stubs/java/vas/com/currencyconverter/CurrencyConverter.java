// Stand-in for vas.com.currencyconverter's CurrencyConverter (not served; not the real library):
// converts with the fixed rate table below (units of each currency per 1 US dollar, approximate
// mid-2024 rates), not with live rates.
package vas.com.currencyconverter;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class CurrencyConverter {
  private static final Map<String, Double> UNITS_PER_USD = new TreeMap<>();

  static {
    UNITS_PER_USD.put("USD", 1.0);
    UNITS_PER_USD.put("EUR", 0.92);
    UNITS_PER_USD.put("GBP", 0.79);
    UNITS_PER_USD.put("INR", 83.4);
    UNITS_PER_USD.put("JPY", 155.0);
    UNITS_PER_USD.put("AFN", 71.0);
    UNITS_PER_USD.put("ALL", 93.0);
    UNITS_PER_USD.put("DZD", 134.5);
    UNITS_PER_USD.put("CNY", 7.25);
    UNITS_PER_USD.put("AUD", 1.5);
    UNITS_PER_USD.put("CAD", 1.37);
    UNITS_PER_USD.put("CHF", 0.9);
    UNITS_PER_USD.put("BRL", 5.2);
    UNITS_PER_USD.put("MXN", 17.0);
    UNITS_PER_USD.put("RUB", 90.0);
    UNITS_PER_USD.put("ZAR", 18.5);
    UNITS_PER_USD.put("AED", 3.6725);
    UNITS_PER_USD.put("PKR", 278.0);
  }

  private CurrencyConverter() {}

  public interface Callback {
    /** result is the converted amount, or error says why there is none. */
    void onValueCalculated(double result, Exception error);
  }

  /** The currencies of the rate table, by code. */
  public static List<Currency> getCurrencyList() {
    List<Currency> currencies = new ArrayList<>();
    for (String code : UNITS_PER_USD.keySet()) currencies.add(Currency.getInstance(code));
    return currencies;
  }

  /** Converts amount from one currency code to another through the US dollar; answers at once. */
  public static void calculate(double amount, String from, String to, Callback callback) {
    Double fromUnits = UNITS_PER_USD.get(from);
    Double toUnits = UNITS_PER_USD.get(to);
    if (fromUnits == null || toUnits == null) {
      callback.onValueCalculated(0, new IllegalArgumentException(
          "No rate for " + (fromUnits == null ? from : to)));
      return;
    }
    callback.onValueCalculated(amount / fromUnits * toUnits, null);
  }

  /** The value as an amount of that currency in the default locale, e.g. "€92.00". */
  public static String formatCurrencyValue(String code, double value) {
    Currency currency = Currency.getInstance(code);
    NumberFormat format = NumberFormat.getCurrencyInstance();
    format.setCurrency(currency);
    format.setMinimumFractionDigits(currency.getDefaultFractionDigits());
    format.setMaximumFractionDigits(currency.getDefaultFractionDigits());
    return format.format(value);
  }
}
