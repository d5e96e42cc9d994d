/*
 * Builds rows of QuoteCell display cells for stock quote lists from a StockInfo header, from a
 * QuoteData record, or from a ResultSet whose byte-keyed fields become cells column by column.
 * fillFieldValues copies a PushMessage into a ResultSet under the same field keys that createCells
 * reads, scaling prices up by priceUnit, and createCells scales them back down through
 * scaleCellValue. The static priceUnit and decimalFormat are shared across calls: createCells
 * resets both for each row's stock, and formatDifference, scaleCellValue and scaleCellDouble
 * depend on decimalFormat having been set by a createCells call first. In createCells each column
 * id selects a case that picks the fields, reference price and color, and the row normally ends up
 * with one cell per column id, even when parsing fails.
 */
package com.wellebex.winner.navigation;

import com.wellebex.sdk.common.protocol.market.quote.detail.QuoteDetail;
import com.wellebex.sdk.model.StockItem;
import com.wellebex.quote.base.types.ProductTypes;
import com.wellebex.quote.net.protocol.packet.info.QuoteData;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.quote.snapshot.NumberFormats;
import com.wellebex.quote.snapshot.PushMessage;
import com.wellebex.quote.snapshot.ResultSet;
import com.wellebex.sdk.protocol.body.packet.snapshot.entry.market.StockEntry;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.base.adapter.DataAdapter;
import com.wellebex.winner.application.hsactivity.base.widget.QuoteCell;
import com.wellebex.winner.application.hsactivity.trade.base.bean.QuoteItem;
import com.wellebex.stockwinner.dhzq.R;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class QuoteRowBuilder {
	/**
	 * Shared scale factor, 1000 until first set: fillFieldValues sets it from the pushed stock,
	 * and createCells may replace it with the code type's table unit, so calls for different
	 * stocks overwrite each other's value.
	 */
	static int priceUnit = 1000;
	/**
	 * Colors are resolved once, when the class is initialised, and reused for every cell.
	 */
	static int greyColor = QuoteColors.getColor(R.color._454545);
	static int redColor = QuoteColors.getColor(R.color.title_bg_red);
	static int greenColor = QuoteColors.getColor(R.color.title_bg_green);
	static int defaultColor = QuoteColors.getColor(R.color.default_color);
	public static int columnGap = 4;
	public static int rowGap = 16;
	/**
	 * Set by createCells from the row's stock before any column is built; formatDifference,
	 * scaleCellValue and scaleCellDouble read it, so a createCells call must have run first.
	 */
	static DecimalFormat decimalFormat;
	private static float smallFontSize = StringUtils.toFontSize(StringUtils.getDimension(R.dimen.font_small));
	private static float smallerFontSize = StringUtils.toFontSize(StringUtils.getDimension(R.dimen.font_smaller));

	protected static QuoteCell createSizedTextCell(String text, float fontSize) {
		return new QuoteCell(Objects.requireNonNull(new DataAdapter(AppCore.getInstance().getContext())), text, fontSize);
	}

	protected static QuoteCell createColoredCellFromField(ResultSet data, byte fieldId, float fontSize, int color) {
		QuoteCell cell = createTextCellFromField(data, fieldId, fontSize);
		cell.setTextColor(color);
		return cell;
	}

	protected static QuoteCell createColoredCell(String text, int color) {
		return new QuoteCell(Objects.requireNonNull(new DataAdapter(AppCore.getInstance().getContext())), text, color);
	}

	protected static QuoteCell createTextCell(String text) {
		return new QuoteCell(Objects.requireNonNull(new DataAdapter(AppCore.getInstance().getContext())), text);
	}

	/**
	 * Leading and trailing spaces are trimmed; a missing field gives a cell with null text, which
	 * scaleCellValue then leaves alone.
	 */
	protected static QuoteCell createTextCellFromField(ResultSet data, byte fieldId, float fontSize) {
		String text = data.getString(fieldId);
		if (text != null) {
			text = text.trim();
		}
		return new QuoteCell(Objects.requireNonNull(new DataAdapter(AppCore.getInstance().getContext())), text, fontSize);
	}

	/**
	 * Colors by the sign of the field: positive red, negative green, zero default. A missing field
	 * is read as "0" only to choose the color, so the cell still gets the raw field text; a
	 * non-numeric value throws NumberFormatException.
	 */
	protected static QuoteCell createSignedCellFromField(ResultSet data, byte fieldId, float fontSize) {
		String colorSource = data.getString(fieldId);
		if (colorSource == null) colorSource = "0";
		Float value = Float.parseFloat(colorSource);
		int color = defaultColor;
		if (!StringUtils.isZero(value)) {
			if (value > 0) color = redColor;
			else color = greenColor;
		}
		return new QuoteCell(Objects.requireNonNull(new DataAdapter(AppCore.getInstance().getContext())), data.getString(fieldId), fontSize, color);
	}

	/**
	 * Turns an absent field into "0.0" so that Float.valueOf and Double.valueOf get a number.
	 */
	private static String nullToZero(String value) {
		if (value == null) return "0.0";
		return value;
	}

	/**
	 * The field must hold a StockItem; the cell shows that item's code, and any other object type
	 * throws ClassCastException.
	 */
	protected static QuoteCell createFieldTextCell(ResultSet data, byte fieldId, float fontSize) {
		return new QuoteCell(Objects.requireNonNull(new DataAdapter(AppCore.getInstance().getContext())), ((StockItem) data.getObject(fieldId)).getCode(), fontSize);
	}


	/**
	 * Change relative to the absolute value of last, so the sign follows current - last: current
	 * 11 and last 10 give (1 * 100) / 10 = "10.00%". A zero on either side shows "--".
	 */
	public static String formatChangePercent(final float current, final float last) {
		if (StringUtils.isZero(last) || StringUtils.isZero(current)) return "--";
		DecimalFormat d = new DecimalFormat("#0.00");
		return d.format((current - last) * 100 / Math.abs(last)) + "%";
	}

	/**
	 * Same zero rule as formatChangePercent, but it returns the raw difference through the shared
	 * decimalFormat, still in priceUnit-scaled units until scaleCellValue divides it.
	 */
	private static String formatDifference(final float current, final float last) {
		if (StringUtils.isZero(last) || StringUtils.isZero(current)) return "--";
		return decimalFormat.format(current - last);
	}

	/**
	 * Copies a live push into result under the keys that createCells reads: push field 8 or 22
	 * goes to key 47, 9 or 23 to 48, 2 to 49, 6 and 18 both to 50, 7 to 51, 19 to 98 and 20 to 78.
	 * Prices are multiplied by priceUnit, so a sell price of 12.34 with a unit of 1000 is stored
	 * as 12340 and later divided back by scaleCellValue. Keys are written as the decimal string of
	 * the field number.
	 */
	public static void fillFieldValues(ResultSet result, PushMessage pushData, byte fieldIds[]) {
		StockItem stockItem = pushData.getStock();
		// Overwrites the shared priceUnit before any value below is scaled.
		priceUnit = (int) StringUtils.getPriceUnit(stockItem);
		// fieldId is a copy of the array element, so reassigning it inside the switch changes only
		// the key written, never fieldIds itself.
		for (byte fieldId : fieldIds) {
			String value = null;
			switch (fieldId) {
				case 8:
				case 22:
					value = String.valueOf(pushData.getSellPrice() * priceUnit);
					fieldId = (byte) 0x2f;
					break;
				case 9:
				case 23:
					value = String.valueOf(pushData.getBuyPrice() * priceUnit);
					fieldId = 0x30;
					break;
				case 2:
					value = String.valueOf(pushData.getNewPrice() * priceUnit);
					fieldId = 0x31;
					break;
				case 19:
					value = String.valueOf(pushData.getOpenInterest());
					fieldId = 0x62;
					break;
				case 6:
					value = String.valueOf(pushData.getTotalVolume());
					fieldId = 0x32;
					break;
				case 18:
					value = String.valueOf(pushData.getCurrentVolume());
					fieldId = 0x32;
					break;
				case 7:
					value = String.valueOf(pushData.getTotalAmount());
					fieldId = 0x33;
					break;
				case 20:
					value = String.valueOf(pushData.getAveragePrice() * priceUnit);
					fieldId = 0x4e;
					break;
				// Field 14 expands into the lot size at key 72 and ten depth volumes at keys 53,
				// 55, 57, 59, 61 (buy 1 to 5) and 63 to 71 (sell 1 to 5), the same keys that
				// column 14 of createCells sums.
				case 14:
					// For kind 0 outside the HK market the lot size is stored multiplied by 100.
					if (stockItem.getKind() == 0 && stockItem.getMarket() != StringUtils.MARKET_HK)
						value = String.valueOf(pushData.getLotSize() * 100);
					else
						value = String.valueOf(pushData.getLotSize());
					fieldId = 0x48;
					result.put(String.valueOf(fieldId), value);
					value = String.valueOf(pushData.getBuyVolume1());
					fieldId = 0x35;
					result.put(String.valueOf(fieldId), value);
					value = String.valueOf(pushData.getBuyVolume2());
					fieldId = 0x37;
					result.put(String.valueOf(fieldId), value);
					value = String.valueOf(pushData.getBuyVolume3());
					fieldId = 0x39;
					result.put(String.valueOf(fieldId), value);
					value = String.valueOf(pushData.getBuyVolume4());
					fieldId = 0x3b;
					result.put(String.valueOf(fieldId), value);
					value = String.valueOf(pushData.getBuyVolume5());
					fieldId = 0x3d;
					result.put(String.valueOf(fieldId), value);
					value = String.valueOf(pushData.getSellVolume1());
					fieldId = 0x3f;
					result.put(String.valueOf(fieldId), value);
					value = String.valueOf(pushData.getSellVolume2());
					fieldId = 0x41;
					result.put(String.valueOf(fieldId), value);
					value = String.valueOf(pushData.getSellVolume3());
					fieldId = 0x43;
					result.put(String.valueOf(fieldId), value);
					value = String.valueOf(pushData.getSellVolume4());
					fieldId = 0x45;
					result.put(String.valueOf(fieldId), value);
					value = String.valueOf(pushData.getSellVolume5());
					fieldId = 0x47;
					result.put(String.valueOf(fieldId), value);
					// Every entry was already written, so value is cleared to skip the put after
					// the switch.
					value = null;
					break;
			}
			// Ids with no case leave value null and write nothing.
			if (value != null) result.put(String.valueOf(fieldId), value);
		}
	}

	/**
	 * True only for kind 0 in the HK market; together with isFlagType and isSpecialType it decides
	 * whether column 16 shows its ratio.
	 */
	private static boolean isRatioType(StockItem hsStock) {
		if (StringUtils.MARKET_HK == hsStock.getMarket() && hsStock.getKind() == 0) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * True for futures-market items of kind 1 or 4.
	 */
	private static boolean isFlagType(StockItem hsStock) {
		if (StringUtils.MARKET_FUTURES == hsStock.getMarket() && (hsStock.getKind() == 1 || hsStock.getKind() == 4)) {
			return true;
		}
		return false;
	}

	private static boolean isSpecialType(StockItem stockItem) {
		if (StringUtils.MARKET_STOCK == stockItem.getMarket() && stockItem.getKind() == 0) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Placeholder row of columnSize "--" cells in the default color; zero or a negative size gives
	 * an empty array.
	 */
	public static QuoteCell[] createEmptyCells(int columnSize) {
		List<QuoteCell> cells = new ArrayList<QuoteCell>();
		for (int i = 0; i < columnSize; i++) {
			cells.add(createDefaultColorCell("--", smallerFontSize));
		}
		return cells.toArray(new QuoteCell[0]);
	}

	/**
	 * Produces four cells: name, code, new price, and one cell whose two children show the buy and
	 * sell price formatted to the item's precision.
	 */
	public static QuoteCell[] createStockHeaderCells(StockInfo quoteInfo) {
		List<QuoteCell> cells = new ArrayList<QuoteCell>();
		//添加了三个 设置大小 颜色属性
		cells.add(createColoredSizedCell(quoteInfo.getName(), smallerFontSize, QuoteColors.getColor(R.color.stock_name_color)));
		cells.add(createColoredSizedCell(quoteInfo.getCode(), smallerFontSize, QuoteColors.getColor(R.color.stock_code_color)));
		cells.add(createColoredSizedCell(quoteInfo.getNewPriceText(), smallerFontSize, QuoteColors.getColor(R.color.stock_name_color)));
		// two values shown together in one cell
		QuoteCell yesterdayCell = new QuoteCell(Objects.requireNonNull(new DataAdapter(AppCore.getInstance().getContext())));
		yesterdayCell.setChildren(new QuoteCell[]{createColoredSizedCell(StringUtils.formatDecimal(quoteInfo.getBuyPrice(), quoteInfo.getPrecision()), smallerFontSize, QuoteColors.getColor(R.color.stock_name_color)), createColoredSizedCell(StringUtils.formatDecimal(quoteInfo.getSellPrice(), quoteInfo.getPrecision()), smallerFontSize, QuoteColors.getColor(R.color.stock_name_color))});
		cells.add(yesterdayCell);

		for (int i = 0; i < 2; i++) {
			QuoteCell cell = cells.get(i);
			cell.setGravity(3);
		}
		// For the composite fourth cell the gravity is set on its children, because they carry the
		// text.
		for (int i = 2; i < cells.size(); i++) {
			QuoteCell cell = cells.get(i);
			QuoteCell sub[] = cell.getChildren();
			if (sub != null) {
				for (QuoteCell acell : sub) { acell.setGravity(21); }
			} else {
				cell.setGravity(21);
			}
		}
		return cells.toArray(new QuoteCell[0]);
	}

	/**
	 * Builds a fixed sixteen-cell row from a QuoteData, using its string fields as given for the
	 * text.
	 */
	public static QuoteCell[] createQuoteCells(QuoteData quoteInfo) {
		List<QuoteCell> cells = new ArrayList<QuoteCell>();
		float nowPrice = 0, preClose = 0, lowPrice = 0;
		int color = -1;
		// Parsing stops at the first value that fails: earlier values keep their numbers, later
		// ones stay 0, and color stays -1, which is then used for the previous-close, change and
		// percent cells.
		try {
			preClose = Float.valueOf(quoteInfo.getPreClose());
			nowPrice = Float.valueOf(quoteInfo.getNowPrice());
			lowPrice = Float.valueOf(quoteInfo.getLowPrice());
			color = QuoteColors.getTrendColor(Float.valueOf(quoteInfo.getChangePercent()), 0);

		} catch (Exception e) {

		}
		cells.add(createColoredSizedCell(quoteInfo.getName(), smallerFontSize, QuoteColors.getColor(R.color.stock_name_color)));
		cells.add(createColoredSizedCell(quoteInfo.getCode(), smallerFontSize, QuoteColors.getColor(R.color.stock_code_color)));
		cells.add(createColoredSizedCell(quoteInfo.getPreClose(), smallerFontSize, color));
		cells.add(createColoredSizedCell(quoteInfo.getChange(), smallerFontSize, color));
		cells.add(createColoredSizedCell(quoteInfo.getChangePercent() + "%", smallerFontSize, color));
		cells.add(createColoredSizedCell(String.valueOf(quoteInfo.getVolume()), smallerFontSize, QuoteColors.getColor(R.color.yellow)));


		cells.add(createColoredSizedCell(quoteInfo.getOpenPrice(), smallerFontSize, QuoteColors.getColor(R.color.stock_name_color)));
		cells.add(createColoredSizedCell(quoteInfo.getAmount(), smallerFontSize, QuoteColors.getColor(R.color.yellow)));
		cells.add(createColoredSizedCell(quoteInfo.getHighPrice(), smallerFontSize, QuoteColors.getColor(R.color.stock_name_color)));

		// Now and low prices are colored against the previous close; after a parse failure either
		// side may still be 0.
		cells.add(createColoredSizedCell(quoteInfo.getNowPrice(), smallerFontSize, QuoteColors.getTrendColor(nowPrice, preClose)));
		cells.add(createColoredSizedCell(quoteInfo.getLowPrice(), smallerFontSize, QuoteColors.getTrendColor(lowPrice, preClose)));

		cells.add(createColoredSizedCell(quoteInfo.getTurnoverRate(), smallerFontSize, QuoteColors.getColor(R.color.yellow)));

		cells.add(createColoredSizedCell(quoteInfo.getVolumeRatio(), smallerFontSize, QuoteColors.getColor(R.color.yellow)));
		cells.add(createColoredSizedCell(quoteInfo.getPeRatio(), smallerFontSize, QuoteColors.getColor(R.color.stock_name_color)));
		cells.add(createColoredSizedCell(quoteInfo.getPbRatio(), smallerFontSize, QuoteColors.getColor(R.color.stock_name_color)));
		cells.add(createColoredSizedCell(quoteInfo.getMarketValue(), smallerFontSize, QuoteColors.getColor(R.color.stock_name_color)));

		for (int i = 0; i < 2; i++) {
			QuoteCell cell = cells.get(i);
			cell.setGravity(3);
		}
		for (int i = 2; i < cells.size(); i++) {
			QuoteCell cell = cells.get(i);
			cell.setGravity(21);
		}

		return cells.toArray(new QuoteCell[0]);
	}

	/**
	 * Divides the cell's numeric text by priceUnit and reformats it with decimalFormat, so "12340"
	 * with a unit of 1000 becomes 12.34 under a two-place format. Null and "--" texts are left as
	 * they are; any other non-numeric text throws NumberFormatException.
	 */
	private static void scaleCellValue(QuoteCell cell, int priceUnit) {
		if (cell.getText() != null && !cell.getText().equals("--")) {
			String value = decimalFormat.format(Float.valueOf(cell.getText()) / priceUnit);
			cell.setText(value);
		}
	}

	/**
	 * Multiplies instead of dividing and then cuts to two decimals with formatDecimal; column 7
	 * passes 1, so it only reformats. Unlike scaleCellValue, a null or "--" text throws here.
	 */
	private static void scaleCellDouble(QuoteCell cell, int priceUnit) {
		String value = decimalFormat.format(Double.valueOf(cell.getText()) * priceUnit);
		cell.setText(StringUtils.formatDecimal(value, 2));
	}

	/**
	 * Grey "--" cell used when a column's source field is missing or the value does not apply to
	 * the item.
	 */
	private static QuoteCell createEmptyCell() {
		return createColoredSizedCell("--", smallerFontSize, -12237499);
	}

	/**
	 * The text is the raw field, colored by comparing it with 0; a null or non-numeric field
	 * throws, which inside createCells ends in a padded row.
	 */
	public static QuoteCell createCellFromField(ResultSet result, byte columnId) {
		String value = result.getString(columnId);
		return createColoredCell(value, QuoteColors.getTrendColor(Float.parseFloat(value), 0));
	}

	/**
	 * Builds one cell with two children by running createCells on the two column ids, so it
	 * re-enters the same switch and resets the shared decimalFormat and priceUnit for the same
	 * stock. Size and gravity are applied only if both children came back.
	 */
	private static QuoteCell createPairCell(ResultSet result, byte leftColumn, byte rightColumn, float leftFontSize, float rightFontSize) {
		QuoteCell cell = new QuoteCell(Objects.requireNonNull(new DataAdapter(AppCore.getInstance().getContext())));
		QuoteCell cells[] = createCells(result, new byte[]{leftColumn, rightColumn});
		if (cells.length >= 2) {
			cells[0].setTextSize(leftFontSize);
			cells[1].setTextSize(rightFontSize);
			cells[0].setGravity(21);
			cells[1].setGravity(21);
		}
		cell.setChildren(cells);
		return cell;
	}

	private static QuoteCell createColoredSizedCell(String text, float fontSize, int color) {
		QuoteCell cell = createSizedTextCell(text, fontSize);
		cell.setTextColor(color);
		return cell;
	}


	protected static QuoteCell createDefaultColorCell(String text, float fontSize) {
		QuoteCell cell = new QuoteCell(Objects.requireNonNull(new DataAdapter(AppCore.getInstance().getContext())), text, fontSize);
		cell.setTextColor(defaultColor);
		return cell;
	}

	/**
	 * Returns null when result or columnIds is null. Otherwise a header block parses the common
	 * fields once (now price from 49, previous close from 2, field 77, sell from 47, buy from 48,
	 * fields 50 and 51, lot size from 72), and each column id then builds its cell from those
	 * values.
	 */
	public static QuoteCell[] createCells(ResultSet result, byte[] columnIds) {
		QuoteCell cells[] = null;
		if (result == null || columnIds == null) return cells;
		// referencePrice is the base for the trend colors, the difference and the percent of the
		// price columns.
		float nowPrice = 0, preClose = 0, stockDue = 0, referencePrice = 0;
		List<QuoteCell> tableCells = new ArrayList<QuoteCell>();
		try {
			StockItem stockItem = result.getStock();
			float sellPrice = 0, buyPrice = 0, volumnRatio = 0;
			double volumeAmplitude = 0;
			// Starts at 1 and is raised to 1 if field 72 is not positive, so columns 6 and 13 keep
			// a positive divisor when field 72 is absent or bad.
			int lotSize = 1;

			QuoteDetail quoteDetail = null;
			// Failures here are printed and swallowed: values parsed before the failure keep their
			// numbers, the rest keep their initial 0 or 1, and the column loop still runs.
			try {
				decimalFormat = NumberFormats.getFormat(stockItem);
				String value = result.getString((byte) 49);
				if (value != null) {
					nowPrice = Float.valueOf(value);
				}
				value = result.getString((byte) 2);
				if (value != null) {
					preClose = Float.valueOf(value);
				}

				value = result.getString((byte) 77);
				if (value != null) {
					stockDue = Float.valueOf(value);
				}

				if (result.getString((byte) 47) != null) {
					sellPrice = Float.valueOf(result.getString((byte) 47));
				}

				if (result.getString((byte) 48) != null) {
					buyPrice = Float.valueOf(result.getString((byte) 48));
				}

				value = result.getString((byte) 50);
				// Field 72 is used only outside the HK market and for code types other than 9729;
				// for kind 0 it is multiplied by 100, so a stored 1 becomes 100.
				if (stockItem.getMarket() != StringUtils.MARKET_HK && stockItem.getCodeType() != 9729
						&& result.getString((byte) 72) != null) {
					lotSize = Integer.valueOf(result.getString((byte) 72));
					if (lotSize <= 0) {
						lotSize = 1;
					}
					if (stockItem.getKind() == 0) {
						lotSize *= 100;
					}
				}
				// Field 50 is multiplied by 100 for kind 0 outside HK, while field 51 is
				// multiplied by 100 only for kind 0 in MARKET_STOCK.
				if (value != null) {
					volumnRatio = Float.valueOf(nullToZero(result.getString((byte) 50)));
					if (stockItem.getKind() == 0 && stockItem.getMarket() != StringUtils.MARKET_HK) {
						volumnRatio *= 100;
					}
				}
				if (result.getString((byte) 51) != null) {
					volumeAmplitude = Double.valueOf(nullToZero(result.getString((byte) 51)));
					if (stockItem.getKind() == 0 && stockItem.getMarket() == StringUtils.MARKET_STOCK) {
						volumeAmplitude *= 100;
					}
				}
				boolean isHkType = StringUtils.isHkEtf(stockItem) | StringUtils.isHkStock(stockItem);
				// prices of these types are compared with field 77 instead of field 2
				if (StringUtils.isHkWarrant(stockItem.getCodeType()) | isHkType) {
					referencePrice = stockDue;
				} else {
					referencePrice = preClose;
				}

				// A code-type entry in the NumberFormats table overrides whatever priceUnit was
				// set before, for example by fillFieldValues.
				StockEntry tableEntry = NumberFormats.getInstance().findEntry(stockItem.getCodeType());
				if (tableEntry != null) {
					priceUnit = tableEntry.priceUnit;
				}
				if (StringUtils.isHkWarrant(stockItem.getCodeType())) {
					quoteDetail = (QuoteDetail) result.getObject((byte) 117);
				} else {
					quoteDetail = null;
				}
			} catch (Exception e) {
				e.printStackTrace();
				quoteDetail = null;
			}
			// Read again outside the try, so HK warrants still get their detail object if the
			// block above failed before reaching it.
			if (StringUtils.isHkWarrant(stockItem.getCodeType())) {
				quoteDetail = (QuoteDetail) result.getObject((byte) 117);
			}
			QuoteCell tableCell = null;
			for (int j = 0; j < columnIds.length; j++) {
				// a column with no value keeps a blank cell, so the later columns stay in place
				tableCell = new QuoteCell(Objects.requireNonNull(new DataAdapter(AppCore.getInstance().getContext())), "");
				switch (columnIds[j]) {
					case -1:
						tableCell = new QuoteCell(Objects.requireNonNull(new DataAdapter(AppCore.getInstance().getContext())), "");
						break;
					case 0: {
						String value = result.getString((byte) 1);
						if (value != null) {
							value = StringUtils.formatStockName(value).trim();
						}
						tableCell = new QuoteCell(Objects.requireNonNull(new DataAdapter(AppCore.getInstance().getContext())), value, smallFontSize);
						tableCell.setGravity(19);
						tableCell.setTextColor(QuoteColors.getColor(R.color.stock_name_color));
						break;
					}
					case 1:
						tableCell = createSizedTextCell(result.getStock().getCode(), smallerFontSize);
						tableCell.setGravity(19);
						tableCell.setTextColor(QuoteColors.getColor(R.color.stock_code_color));
						break;
					// Now price, scaled down by priceUnit and colored against referencePrice; an
					// invalid price shows "--" in a fixed color.
					case 2:
						tableCell = createColoredSizedCell(nowPrice + "", smallerFontSize, QuoteColors.getTrendColor(nowPrice, referencePrice));
						if (StringUtils.isValidPrice(nowPrice)) {
							scaleCellValue(tableCell, priceUnit);
						} else {
							tableCell.setText("--");
							tableCell.setTextColor(-6579300);
						}
						break;
					// The difference is formatted before scaling, so the "--" that
					// formatDifference returns for a zero price passes through scaleCellValue
					// unchanged.
					case 3:
						tableCell = createColoredSizedCell(formatDifference(nowPrice, referencePrice), smallerFontSize, QuoteColors.getTrendColor(nowPrice, referencePrice));
						scaleCellValue(tableCell, priceUnit);
						if (!StringUtils.isValidPrice(nowPrice)) {
							tableCell.setText("--");
							tableCell.setTextColor(-6579300);
						}
						break;
					// No priceUnit scaling is needed, because the unit cancels out in the ratio.
					case 4:
						tableCell = createColoredSizedCell(formatChangePercent(nowPrice, referencePrice), smallerFontSize, QuoteColors.getTrendColor(nowPrice, referencePrice));
						if (!StringUtils.isValidPrice(nowPrice)) {
							tableCell.setText("--");
							tableCell.setTextColor(-6579300);
						}
						break;
					// Previous close taken straight from field 2, scaled down, and always shown in
					// the same fixed color.
					case 5:
						tableCell = createTextCellFromField(result, (byte) 2, smallerFontSize);
						scaleCellValue(tableCell, priceUnit);
						tableCell.setTextColor(-12237499);
						break;
					// Field 50 divided by the lot size: 150000 over a lot of 100 gives 1500 before
					// the two-place formatting.
					case 6:
						BigDecimal hsl = new BigDecimal(volumnRatio / lotSize);
						tableCell = createColoredSizedCell(StringUtils.formatDecimal("" + hsl, 2), smallerFontSize, greyColor);
						break;
					case 7:
						tableCell = createColoredSizedCell(decimalFormat.format(volumeAmplitude), smallerFontSize, greyColor);
						scaleCellDouble(tableCell, 1);
						break;
					// A zero now price gives "--" first, and a separate check then greys an
					// invalid price, so both checks can apply to one cell.
					case 8:
					case 22:
						if (StringUtils.isZero(nowPrice)) {
							tableCell = createTextCell("--");
						} else {
							tableCell = createColoredSizedCell(String.valueOf(sellPrice), smallerFontSize, QuoteColors.getTrendColor(sellPrice, referencePrice));
							scaleCellValue(tableCell, priceUnit);
						}
						if (!StringUtils.isValidPrice(nowPrice)) {
							tableCell.setText("--");
							tableCell.setTextColor(-6579300);
						}
						break;
					case 9:
					case 23:
						if (StringUtils.isZero(nowPrice)) {
							tableCell = createTextCell("--");
						} else {
							tableCell = createColoredSizedCell(String.valueOf(buyPrice), smallerFontSize, QuoteColors.getTrendColor(buyPrice, referencePrice));
							scaleCellValue(tableCell, priceUnit);
						}
						if (!StringUtils.isValidPrice(nowPrice)) {
							tableCell.setText("--");
							tableCell.setTextColor(-6579300);
						}
						break;
					// Shows "--" when the now price is zero, before any ratio is computed from the
					// sell and buy prices.
					case 10: {
						if (StringUtils.isZero(nowPrice)) {
							tableCell = createTextCell("--");
							break;
						}
						float nPbl = QuoteCalculator.calcRiseRatio(referencePrice, sellPrice, buyPrice);
						tableCell = createColoredSizedCell(StringUtils.getDecimalFormat().format(nPbl) + "%", smallerFontSize, greyColor);
						break;
					}
					// Field 106 with a percent sign added; the color comes from the sign of the
					// value.
					case 11:
						tableCell = createSignedCellFromField(result, (byte) 106, smallerFontSize);
						if (tableCell != null) {
							tableCell.setText(tableCell.getText() + "%");
						}
						break;
					// The second argument to formatRatio depends on the item: kind 2 uses field
					// 12, capital-scaled code types use field 8 times 100, and all others use
					// field 14; the chosen value is then multiplied by 10000. A capital-scaled
					// item without field 8 throws.
					case 12: {
						float gearRatio = 0;
						if (stockItem.getKind() == 2) {
							if (result.getString((byte) 12) != null) {
								gearRatio = Float.valueOf(result.getString((byte) 12));
							}
						} else if (StringUtils.isCapitalScaledType(stockItem.getCodeType())) {
							gearRatio = Float.parseFloat(result.getString((byte) 8)) * 100;
						} else if (result.getString((byte) 14) != null) {
							gearRatio = Float.valueOf(result.getString((byte) 14));
						}
						String text = QuoteCalculator.formatRatio(volumnRatio, gearRatio * 10000).text;
						tableCell = createColoredSizedCell(text, smallerFontSize, greyColor);
						break;
					}
					// For HK code types lotSize is reset to 1 here; lotSize is shared across the
					// loop, so any later column in the same row, such as 6, also divides by 1.
					case 13: {
						String value = result.getString((byte) 3);
						String value1 = result.getString((byte) 93);
						float cjsl = value != null ? Long.valueOf(value).longValue() : 0.0F;
						int averageVolume = value1 != null ? Integer.valueOf(value1).intValue() : 0;
						if (ProductTypes.getMarket(stockItem.getCodeType()) == StringUtils.MARKET_HK) {
							lotSize = 1;
						}
						String text = QuoteCalculator.buildRatioItem(cjsl, volumnRatio / lotSize, averageVolume, stockItem).text;
						tableCell = createColoredSizedCell(text, smallerFontSize, greyColor);
						break;
					}
					// Sums the buy and sell depth volumes from the keys that fillFieldValues
					// writes for push field 14, with key 72 as the guard; a missing or non-numeric
					// volume key throws and ends in a padded row.
					case 14: {
						if (result.getString((byte) 72) == null) {
							tableCell = createEmptyCell();
							break;
						}
						int volumeBuy = Integer.parseInt(result.getString((byte) 53))
								+ Integer.parseInt(result.getString((byte) 55))
								+ Integer.parseInt(result.getString((byte) 57))
								+ Integer.parseInt(result.getString((byte) 59))
								+ Integer.parseInt(result.getString((byte) 61));
						int volumeSell = Integer.parseInt(result.getString((byte) 63))
								+ Integer.parseInt(result.getString((byte) 65))
								+ Integer.parseInt(result.getString((byte) 67))
								+ Integer.parseInt(result.getString((byte) 69))
								+ Integer.parseInt(result.getString((byte) 71));
						QuoteItem quoteItem = QuoteCalculator.buildDiffItem(volumeBuy, volumeSell);
						tableCell = createColoredSizedCell(quoteItem.text, smallerFontSize, quoteItem.color);
						break;
					}
					// Descaled now price over field 40; in MARKET_STOCK the result is also
					// multiplied by field 7 / 4, and set to -1 for kind 3 or when field 40 times
					// field 7 is zero. Now 20000, unit 1000, field 40 = 2 and field 7 = 4 give 10
					// * 1 = "10.00". A zero field 40 shows "--".
					case 15: {
						float pe = Float.parseFloat(result.getString((byte) 40));
						float factor = Float.parseFloat(result.getString((byte) 7));
						if (pe != 0) {
							float amp = nowPrice / priceUnit / pe;
							if (stockItem.getMarket() == StringUtils.MARKET_STOCK) {
								amp *= factor / 4;
								if (stockItem.getKind() == 3 || 0 == pe * factor) {
									amp = -1;
								}
							}
							tableCell = createColoredSizedCell(new DecimalFormat("0.00").format(amp), smallerFontSize, -12237499);
							break;
						}
						tableCell = createColoredSizedCell("--", smallerFontSize, -12237499);
						break;
					}
					// The ratio is computed before the zero check; float division by zero gives
					// Infinity or NaN instead of throwing, and the value is shown only when pb is
					// non-zero and the item fails all three type checks.
					case 16: {
						float pb = Float.parseFloat(result.getString((byte) 41));
						float ratio = nowPrice / pb / priceUnit;
						if (!isSpecialType(stockItem) && !isFlagType(stockItem) && !isRatioType(stockItem) && pb != 0) {
							tableCell = createColoredSizedCell(AppCore.getInstance().getStorageManager().useTwoDecimals()
									? NumberFormatUtil.formatTwoDecimals((Object) Float.valueOf(ratio))
									: NumberFormats.getFormat(result.getStock()).format(ratio), smallerFontSize, -12237499);
							break;
						}
						tableCell = createEmptyCell();
						break;
					}
					// Change from field 84 to field 98 with sign coloring: 120 and 100 give 20 in
					// red, and equal values are grey.
					case 17: {
						int currentValue = Integer.parseInt(result.getString((byte) 98));
						int previousValue = Integer.parseInt(result.getString((byte) 84));
						String text = StringUtils.formatDecimal(String.valueOf(currentValue - previousValue), 2);
						int color = greyColor;
						if (currentValue - previousValue > 0) {
							color = redColor;
						} else if (currentValue - previousValue < 0) {
							color = greenColor;
						}
						tableCell = createColoredSizedCell(text, smallerFontSize, color);
						break;
					}
					case 18:
						tableCell = createColoredCellFromField(result, (byte) 50, smallerFontSize, greyColor);
						break;
					case 19:
						tableCell = createColoredCellFromField(result, (byte) 98, smallerFontSize, greyColor);
						break;
					case 20:
						tableCell = createColoredCellFromField(result, (byte) 78, smallerFontSize, greyColor);
						scaleCellValue(tableCell, priceUnit);
						break;
					// The color chosen against the sell price is replaced at once by one that
					// compares the field's own value with referencePrice; a missing or non-numeric
					// field 46 throws.
					case 21:
						tableCell = createColoredCellFromField(result, (byte) 46, smallerFontSize, QuoteColors.getTrendColor(sellPrice, referencePrice));
						tableCell.setTextColor(QuoteColors.getTrendColor(Float.valueOf(tableCell.getText()), referencePrice));
						scaleCellValue(tableCell, priceUnit);
						if (!StringUtils.isValidPrice(nowPrice)) {
							tableCell.setText("--");
							tableCell.setTextColor(-6579300);
						}
						break;
					// Field 77 as parsed in the header, which is also the reference price for HK
					// types.
					case 24:
						tableCell = createTextCell("" + stockDue);
						tableCell.setTextColor(-12237499);
						scaleCellValue(tableCell, priceUnit);
						if (!StringUtils.isValidPrice(nowPrice)) {
							tableCell.setText("--");
							tableCell.setTextColor(-6579300);
						}
						break;
					case 29:
						tableCell = createCellFromField(result, (byte) 102);
						break;
					case 30:
						tableCell = createCellFromField(result, (byte) 103);
						break;
					case 31:
						tableCell = createCellFromField(result, (byte) 104);
						break;
					case 32:
						tableCell = createCellFromField(result, (byte) 105);
						break;
					case 33:
						tableCell = createColoredCellFromField(result, (byte) 94, smallerFontSize, redColor);
						break;
					case 34:
						tableCell = createColoredCellFromField(result, (byte) 95, smallerFontSize, greenColor);
						break;
					// Field 112 as a two-place percentage: 0.0123 becomes "1.23%", with the color
					// following the sign; a missing field shows "0.00%".
					case 35: {
						tableCell = createSignedCellFromField(result, (byte) 112, smallerFontSize);
						String text = tableCell.getText();
						if (text == null) {
							text = "0.0";
						}
						tableCell.setText(new DecimalFormat("#0.00").format(Float.parseFloat(text) * 100) + "%");
						break;
					}
					case 36:
						tableCell = createTextCellFromField(result, (byte) 113, smallFontSize);
						tableCell.setGravity(19);
						tableCell.setTextColor(QuoteColors.getColor(R.color.stock_name_color));
						break;
					case 37:
						tableCell = createTextCellFromField(result, (byte) 114, smallerFontSize);
						tableCell.setTextColor(QuoteColors.getColor(R.color.stock_code_color));
						tableCell.setGravity(19);
						break;
					// Field 110 is read in tenths, so 125 becomes "12.5%" and a missing field
					// gives "0.0%"; column 39 does the same with field 111 in green.
					case 38: {
						tableCell = createColoredCellFromField(result, (byte) 110, smallerFontSize, redColor);
						String text = tableCell.getText();
						if (text == null) {
							text = "0";
						}
						tableCell.setText(new DecimalFormat("#0.0").format(Long.parseLong(text) / 10.0F) + "%");
						break;
					}
					case 39: {
						tableCell = createColoredCellFromField(result, (byte) 111, smallerFontSize, greenColor);
						String text = tableCell.getText();
						if (text == null) {
							text = "0";
						}
						tableCell.setText(new DecimalFormat("#0.0").format(Long.parseLong(text) / 10.0F) + "%");
						break;
					}
					case 40:
						if (result.getObject((byte) 108) != null) {
							tableCell = createFieldTextCell(result, (byte) 108, smallerFontSize);
							tableCell.setTextColor(-12237499);
						}
						break;
					case 49:
						if (result.getObject((byte) 109) != null) {
							tableCell = createFieldTextCell(result, (byte) 109, smallerFontSize);
							tableCell.setTextColor(-12237499);
							break;
						}
						// without field 109 this column falls back to field 116
					case 41:
						if (result.getObject((byte) 116) != null) {
							tableCell = createTextCellFromField(result, (byte) 116, smallerFontSize);
							tableCell.setTextColor(-12237499);
						}
						break;
					// Joins columns 41 and 40 into one cell with two children, but only when both
					// source fields exist.
					case 42:
						if (result.getObject((byte) 116) != null && result.getObject((byte) 108) != null) {
							tableCell = createPairCell(result, (byte) 41, (byte) 40, smallFontSize, smallerFontSize);
							tableCell.setTextColor(-12237499);
						}
						break;
					case 46:
						if (quoteDetail != null) {
							tableCell = createSizedTextCell(String.valueOf(quoteDetail.getTurnover()), smallerFontSize);
							tableCell.setTextColor(-12237499);
						}
						break;
					case 47:
						// The volume is colored against field 77 and then divided by priceUnit
						// like a price.
						if (quoteDetail != null) {
							int cjl = quoteDetail.getVolume();
							tableCell = createColoredSizedCell(String.valueOf(cjl), smallerFontSize, QuoteColors.getTrendColor(cjl, stockDue));
							scaleCellValue(tableCell, priceUnit);
						}
						break;
					// Joins columns 50 and 49 into one cell when fields 119 and 109 both exist.
					case 48:
						if (result.getObject((byte) 119) != null && result.getObject((byte) 109) != null) {
							tableCell = createPairCell(result, (byte) 50, (byte) 49, smallFontSize, smallerFontSize);
							tableCell.setTextColor(-12237499);
						}
						break;
					case 50:
						if (result.getObject((byte) 119) != null) {
							tableCell = createTextCellFromField(result, (byte) 119, smallerFontSize);
							tableCell.setTextColor(-12237499);
						}
						break;
					case 52:
						tableCell = createColoredCellFromField(result, (byte) 52, smallerFontSize, greyColor);
						scaleCellValue(tableCell, priceUnit);
						break;
					case 53:
						tableCell = createColoredCellFromField(result, (byte) 53, smallerFontSize, greyColor);
						break;
					case 62:
						tableCell = createColoredCellFromField(result, (byte) 62, smallerFontSize, greyColor);
						scaleCellValue(tableCell, priceUnit);
						break;
					case 63:
						tableCell = createColoredCellFromField(result, (byte) 63, smallerFontSize, greyColor);
						break;
					// Columns 70 to 76 read negative field keys -24 to -30; columns 73 and 74 go
					// through BigDecimal, which throws on a missing field.
					case 70:
						tableCell = createColoredCellFromField(result, (byte) -24, smallerFontSize, -12237499);
						break;
					case 71:
						tableCell = createColoredCellFromField(result, (byte) -25, smallerFontSize, -12237499);
						break;
					case 72:
						tableCell = createColoredCellFromField(result, (byte) -26, smallerFontSize, -12237499);
						break;
					case 73:
						tableCell = createColoredSizedCell(StringUtils.formatDecimal("" + new BigDecimal(result.getString((byte) -27)), 2), smallerFontSize, -12237499);
						break;
					case 74:
						tableCell = createColoredSizedCell(StringUtils.formatDecimal("" + new BigDecimal(result.getString((byte) -28)), 2), smallerFontSize, -12237499);
						break;
					case 75:
						tableCell = createColoredCellFromField(result, (byte) -29, smallerFontSize, -12237499);
						break;
					case 76:
						tableCell = createColoredCellFromField(result, (byte) -30, 10.0F, -12237499);
						break;
					default:
						break;
				}
				// Name, code and columns 36 and 37 keep the gravity set in their cases; every
				// other cell gets gravity 21.
				if (tableCell != null) {
					if (columnIds[j] != 1 && columnIds[j] != 0 && columnIds[j] != 37 && columnIds[j] != 36) {
						tableCell.setGravity(21);
					}
					tableCells.add(tableCell);
				}
			}
		} catch (Exception e) {
			// Reached by any failure inside a column case; the cells already built are kept, and
			// only the missing tail is padded.
			e.printStackTrace();
			// pad the row so that every column still gets a cell
			for (int i = 0; i < columnIds.length; i++) {
				if (i < tableCells.size()) {
					continue;
				}
				QuoteCell addCell = new QuoteCell(Objects.requireNonNull(new DataAdapter(AppCore.getInstance().getContext())), "");
				if (columnIds[i] != 1 && columnIds[i] != 0 && columnIds[i] != 37 && columnIds[i] != 36) {
					addCell.setGravity(21);
				}
				tableCells.add(addCell);
			}
		}
		cells = tableCells.toArray(new QuoteCell[0]);
		return cells;
	}

	/**
	 * Two-cell row made of a fixed "--" and the code of the item at position, or a second "--"
	 * when position is at or beyond the list size.
	 */
	public static QuoteCell[] createPairCells(ArrayList<StockItem> stockList, int position) {
		QuoteCell cell;
		int tempPos = position;
		List<QuoteCell> tableCells = new ArrayList<QuoteCell>();
		cell = createSizedTextCell("--", smallerFontSize);
		tableCells.add(cell);
		if (tempPos < stockList.size()) {
			cell = createSizedTextCell(stockList.get(tempPos).getCode(), smallerFontSize);
			tableCells.add(cell);
		} else {
			cell = createSizedTextCell("--", smallerFontSize);
			tableCells.add(cell);
		}
		return tableCells.toArray(new QuoteCell[0]);
	}
}
