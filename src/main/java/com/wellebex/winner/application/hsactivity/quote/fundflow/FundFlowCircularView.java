/*
 * Loads a stock's fund flow by order size and shows it as a ring of inflow and outflow shares
 * above a histogram of net amounts. requestFundFlow posts the cloud token and stock code.
 * parseResponse takes the response text, parseFundFlowItems extracts buy and sell pairs for four
 * order sizes, and parseAmounts turns them into ring values and net values for the CircularView
 * and HistogramView. After hiding the loading view, onStatusChanged maps -1 (error), 0 (no usable
 * data) and 1 (data) to the ring's ViewState tag. The StockInfo is taken from this view's tag at
 * request time.
 */
package com.wellebex.winner.application.hsactivity.quote.fundflow;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.json.JSONArray;
import com.wellebex.winner.json.JSONException;
import com.wellebex.winner.json.JSONObject;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.network.http.HttpResponse;
import com.wellebex.winner.network.http.OkHttpUtil;
import com.wellebex.winner.cache.CacheManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class FundFlowCircularView extends ColligateInfoDetailView {

  private CircularView circularView;
  private View divider;
  private HistogramView histogramView;
  private StockInfo stockInfo;
  int requestId;
  private String[] fundTypes = new String[] { "little", "medium", "large", "super" };
  private long timeoutMillis = 2000;
  private boolean dataLoaded = false;

  public FundFlowCircularView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initViews(context);
  }

  public FundFlowCircularView(Context context) {
    super(context);
    initViews(context);
  }

  /**
   * Expects data.fundflow to hold a "fields" array of column names plus one array per product
   * code. The columns named little, medium, large and super each hold JSON array text of [buy,
   * sell].
   */
  private ArrayList<ArrayList<Double>> parseFundFlowItems(JSONObject response, String[] fundTypes,
      StockInfo sInfo) {

    ArrayList<ArrayList<Double>> answer = new ArrayList<ArrayList<Double>>();
    try {
      JSONObject data = response.getJSONObject("data");
      JSONObject fundflow = data.getJSONObject("fundflow");

      JSONArray fieldArray = fundflow.getJSONArray("fields");
      ArrayList<String> fields = new ArrayList<String>();
      for (int i = 0; i < fieldArray.length(); i++) {
        fields.add(fieldArray.getString(i));
      }

      // names() also returns "fields", which is skipped, so each product entry yields five
      // strings: the code, then the four columns.
      JSONArray keyArray = fundflow.names();
      ArrayList<ArrayList<String>> keyValues = new ArrayList<ArrayList<String>>();
      for (int i = 0; i < keyArray.length(); i++) {
        ArrayList<String> kv = new ArrayList<String>();
        String code = keyArray.getString(i);
        if (!code.equals("fields")) {
          JSONArray values = fundflow.getJSONArray(code);
          kv.add(code); // en_prod_code
          kv.add(values.getString(fields.indexOf(fundTypes[0]))); // little
          kv.add(values.getString(fields.indexOf(fundTypes[1]))); // medium
          kv.add(values.getString(fields.indexOf(fundTypes[2]))); // large
          kv.add(values.getString(fields.indexOf(fundTypes[3]))); // super
          keyValues.add(kv);
        }
      }

      // Only a single-product response is used. It is accepted when no StockInfo was given, when
      // its code is null, or when that code equals the product code; otherwise the result stays
      // empty.
      if (keyValues.size() == 1) {
        ArrayList<String> kv = keyValues.get(0);
        if (kv.size() == 5) {
          boolean enableParseResult = false;

          String stockCode;
          if (sInfo == null || (stockCode = StringUtils.getStockCode(sInfo)) == null
              || stockCode.equals(kv.get(0))) {
            enableParseResult = true;
          }

          if (enableParseResult) {
            String little = kv.get(1);
            String medium = kv.get(2);
            String large = kv.get(3);
            String superText = kv.get(4);

            // A pair that is not exactly two numbers is skipped, leaving fewer than four entries,
            // which parseAmounts treats as no data. A JSON error anywhere returns whatever was
            // collected so far.
            JSONArray littleJSONArray = new JSONArray(little);
            if (littleJSONArray.length() == 2) {
              double buy = littleJSONArray.getDouble(0);
              double sell = littleJSONArray.getDouble(1);
              ArrayList<Double> litte = new ArrayList<Double>();
              litte.add(buy);
              litte.add(sell);
              answer.add(litte);
            }

            JSONArray mediumJSONArray = new JSONArray(medium);
            if (mediumJSONArray.length() == 2) {
              double buy = mediumJSONArray.getDouble(0);
              double sell = mediumJSONArray.getDouble(1);
              ArrayList<Double> medium2 = new ArrayList<Double>();
              medium2.add(buy);
              medium2.add(sell);
              answer.add(medium2);

            }

            JSONArray largeJSONArray = new JSONArray(large);
            if (largeJSONArray.length() == 2) {
              double buy = largeJSONArray.getDouble(0);
              double sell = largeJSONArray.getDouble(1);
              ArrayList<Double> large2 = new ArrayList<Double>();
              large2.add(buy);
              large2.add(sell);
              answer.add(large2);
            }

            JSONArray superJSONArray = new JSONArray(superText);
            if (superJSONArray.length() == 2) {
              double buy = superJSONArray.getDouble(0);
              double sell = superJSONArray.getDouble(1);
              ArrayList<Double> super2 = new ArrayList<Double>();
              super2.add(buy);
              super2.add(sell);
              answer.add(super2);
            }
          }
        }
      }

    } catch (JSONException e) {
      e.printStackTrace();
    }
    return answer;
  }

  /**
   * Ring labels and colors are set by index in the same order as the ring values built in
   * parseAmounts.
   */
  private void initViews(Context context) {
    if (StringUtils.isNumeric("2000")) {
      timeoutMillis = Integer.parseInt("2000");
    }
    circularView = new CircularView(context);
    circularView.setBackgroundColor(0xFFFFFFFF);
    circularView.setLabels(new String[] { "散户流入", "主力流入", "主力流出", "散户流出" });
    circularView.setColors(new int[] { 0xFFFF8B3D, 0xFFF15A4A, 0xFF0DB789, 0xFF64C95F });
    circularView.setHoleColor(0xFFD6D6D9);
    addView(circularView);

    divider = new View(context);
    divider.setBackgroundColor(getResources().getColor(R.color.divider_line_color));
    addView(divider);

    histogramView = new HistogramView(context);
    histogramView.setBackgroundColor(0xFFFFFFFF);
    histogramView.setTitle("资金净流入额 (万元)");
    histogramView.setLabels(new String[] { "净超大单", "净大单", "净中单", "净小单" });
    addView(histogramView);

    // The divider's LayoutParams are read after addView, once the LinearLayout has given it params
    // to edit in place: full width, 1 pixel high, 20 dp side margins.
    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) divider.getLayoutParams();
    layoutParams.width = LayoutParams.MATCH_PARENT;
    layoutParams.height = 1;
    layoutParams.leftMargin = StringUtils.dp(20);
    layoutParams.rightMargin = layoutParams.leftMargin;
  }

  /**
   * The ViewState becomes the ring's tag, which CircularView.onDraw reads. postInvalidate lets
   * this run from a non-UI thread.
   */
  private void setViewState(ViewState viewState) {
    if (circularView != null) {
      circularView.setTag(viewState);
      circularView.postInvalidate();
    }
  }

  private void setCircularData(double[] amounts) {
    if (circularView != null) {
      circularView.setValues(amounts);
    }
  }

  /**
   * For each size's buy b and sell s, the ring gets [little b, medium+large+super b,
   * medium+large+super s, little s], and the histogram gets b − s ordered super, large, medium,
   * little. For example, little 10/4, medium 20/30, large 5/5 and super 0/0 give ring [10, 25, 35,
   * 4] and nets [0, 0, −10, 6].
   */
  private double[][] parseAmounts(JSONObject head) {
    ArrayList<ArrayList<Double>> enData = parseFundFlowItems(head, fundTypes, stockInfo);
    double[][] data;
    if (enData.size() == 4) {
      ArrayList<Double> littleAmounts = enData.get(0);
      ArrayList<Double> mediumAmounts = enData.get(1);
      ArrayList<Double> largeAmounts = enData.get(2);
      ArrayList<Double> superAmounts = enData.get(3);

      double little1 = littleAmounts.get(0);
      double little2 = littleAmounts.get(1);

      double medium1 = mediumAmounts.get(0);
      double medium2 = mediumAmounts.get(1);

      double large1 = largeAmounts.get(0);
      double large2 = largeAmounts.get(1);

      double super1 = superAmounts.get(0);
      double super2 = superAmounts.get(1);
      double[] buyData = new double[] { (super1 - super2), (large1 - large2), (medium1 - medium2), (little1 - little2) };
      double[] circularData = new double[] { little1, (medium1 + large1 + super1),
          (medium2 + large2 + super2), little2 };
      data = new double[][] { circularData, buyData };
    } else {
      // Fewer than four pairs give an empty outer array, so data[0] in parseResponse throws and
      // its catch reports status -1.
      data = new double[][] {};
    }
    return data;
  }

  /**
   * Histogram labels are copied or padded to the number of amounts, and missing ones become empty
   * text. Amounts are divided by 10000 to match the title's unit, so 250000 becomes a bar of 25.
   */
  @TargetApi(Build.VERSION_CODES.GINGERBREAD)
  private void setHistogramData(double[] amounts) {
    ArrayList<HistogramBar> bars = new ArrayList<HistogramBar>();
    String[] labels = histogramView.getLabels();
    if (labels == null) {
      labels = new String[amounts.length];
    } else {
      labels = Arrays.copyOf(labels, amounts.length);
    }
    int length = amounts.length;
    for (int i = 0; i < length; i++) {
      String label = labels[i] == null ? "" : labels[i];
      bars.add(new HistogramBar(label, (float) (amounts[i] / 10000f)));
    }
    if (histogramView != null) {
      histogramView.setBars(bars);
    }
  }

  private void requestFundFlow() {

    // A StockInfo tag replaces the stored one; otherwise the last one is reused. With none at all,
    // the request is sent without en_prod_code.
    if ((getTag() != null) && (getTag() instanceof StockInfo)) {
      this.stockInfo = (StockInfo) getTag();
    }
    StockInfo info = this.stockInfo;

    CacheManager cacheManager = AppCore.getInstance().getPushManager().getCacheManager();
    String access_token = cacheManager.getString("cloud_server_token", null);

    Map<String, String> params = new HashMap<String, String>();
    // requestId is advanced at send time and handed to FundFlowCallback.
    int requestHashCode = ++this.requestId;
    // Without a cached token, the view is marked abnormal at once and a new token is requested
    // from the cache manager.
    if (!TextUtils.isEmpty(access_token)) {

      // token 存在
      params.put("access_token", access_token);
      if (info != null) {
        // stockinfo 存在
        String en_prod_code = StringUtils.getStockCode(info);
        params.put("en_prod_code", en_prod_code);
      }

      params.put("get_type", "byorder");
      String cloud_server_url = AppCore.getInstance().getConfigManager()
          .getString("cloud_server_url");
      String host;
      // An empty configured base URL falls back to the built-in endpoint; otherwise the fundflow
      // path is appended to it.
      if (StringUtils.isEmpty(cloud_server_url)) {
        host = "https://open.quote-cloud.example/quote/v1/fundflow";
      } else {
        host = cloud_server_url + "/quote/v1/fundflow";
      }
      OkHttpUtil.post(host, params, new FundFlowCallback(this, requestHashCode));

    } else {
      // token 不存在，则通知更新，及状态更新
      onStatusChanged(-1);
      cacheManager.requestCloudToken();
    }

  }

  /**
   * Both -1 and 0 show the empty ring, and only 1 shows data and redraws the histogram. Any other
   * value only hides the loading view.
   */
  @Override
  protected void onStatusChanged(int status) {
    loadingView.dismiss();
    if (status == -1) {
      setViewState(ViewState.ABNORMAL);
    } else if (status == 1) {
      setViewState(ViewState.NORMAL);
      if (histogramView != null) {
        histogramView.postInvalidate();
      }
    } else if (status == 0) {
      setViewState(ViewState.ABNORMAL);
    }

  }

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
  }

  @Override
  public void onResponse(HttpResponse response) {

  }

  @Override
  public void onError(Exception e) {

  }

  public void parseResponse(String result) {

    // A leading U+FEFF byte-order mark is dropped before JSON parsing.
    if (result != null && result.startsWith("\uFEFF")) {
      result = result.substring(1);
    }
    try {
      JSONObject jsonObject = new JSONObject(result);
      int error_no = 0;
      if (jsonObject.has("error_no")) {
        // error_no arrives as a string, and a non-numeric value lands in the catch as -1. A
        // non-zero value reports status -1 and returns.
        error_no = Integer.parseInt(jsonObject.getString("error_no"));
        if (error_no != 0) {
          jsonObject.getString("error_info");
          onStatusChanged(-1);
          return;
        }
      }

      if (error_no == 0) {
        double[][] data = parseAmounts(jsonObject);
        double[] circularData = data[0];

        // A ring whose values are all zero counts as no usable data and reports status 0 without
        // touching either chart.
        if (circularData != null && circularData.length != 0) {
          boolean useCircularData = false;
          for (int i = 0; i < circularData.length; i++) {
            if (circularData[i] != 0) {
              useCircularData = true;
              break;
            }
          }

          // Data is set before the status change, so the invalidate posted by setViewState redraws
          // the new values.
          if (useCircularData) {
            setCircularData(data[0]); // circularData
            setHistogramData(data[1]);
            onStatusChanged(1); // 数据正常
          } else {
            onStatusChanged(0); // 数据无效
          }

        } else {

          onStatusChanged(0); // 数据无效
        }

      } else {
        onStatusChanged(-1);
      }

    } catch (Exception e) {
      // Any exception, including a JSON error, a non-numeric error_no or a missing ring array,
      // reports status -1.
      onStatusChanged(-1); // 解析异常
    }
  }

  /**
   * Each call sends a new request with the next requestId.
   */
  public void refresh() {
    requestFundFlow();
  }

}
