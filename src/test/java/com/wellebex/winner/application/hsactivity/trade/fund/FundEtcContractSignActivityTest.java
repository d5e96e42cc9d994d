/*
 * Drives the fund e-contract screens. FundEtcContractSignActivity lists unsigned funds in dataSet,
 * FundEtcContractUnSignActivity lists signed ones in fundList, and row finds a fund's index in
 * either list. A fund is signed in four steps: a plain View is tagged with its row index and
 * passed to the screen's click listener, the first agreement box is ticked, then the description
 * dialog's positive button is pressed, then the confirm dialog's. The tests check that a signed
 * fund leaves dataSet, appears in fundList and returns to dataSet once cancelled. They also check
 * the confirm text after the risk test, the list rows, the contract link and the agreement screen.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import static org.junit.Assert.assertEquals;
import static com.wellebex.winner.network.StandinSession.await;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.wellebex.winner.network.StandinSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/** A fund's e-contract is signed from the fund list (1-21-15-1), then cancelled from the signed list (1-21-15-6). */
@RunWith(RobolectricTestRunner.class)
public class FundEtcContractSignActivityTest {
	private StandinSession session;

	@Before
	public void logIn() throws Exception {
		session = new StandinSession(1);
	}

	@After
	public void stopServer() throws Exception {
		session.close();
	}

	/** The row of the list that holds the fund, or -1. */
	private static int row(com.wellebex.sdk.model.packet.trade.margin.FundListResponse list, String code) {
		// The null check lets callers poll before the list has loaded, since a null list gives -1.
		// setIndex moves the list's cursor, so a call leaves the cursor on the match, or on the
		// last row when there is none.
		for (int i = 0; list != null && i < list.getRowCount(); i++) {
			list.setIndex(i);
			if (code.equals(list.getString("fund_code"))) {
				return i;
			}
		}
		return -1;
	}

	@Test
	public void signedFundLeavesTheListAndIsCancelledFromTheSignedOnes() throws Exception {
		final FundEtcContractSignActivity sign = Robolectric.buildActivity(FundEtcContractSignActivity.class).setup().get();
		await(new Callable<Boolean>() {
			public Boolean call() {
				// tradeDataset must be set as well, not only dataSet holding 110022, before the
				// click listener is used.
				return sign.tradeDataset != null && row(sign.dataSet, "110022") >= 0;
			}
		});
		// The listener is handed a View whose tag is the row index, so any View tagged this way
		// serves as that row's button.
		View button = new View(sign);
		button.setTag(row(sign.dataSet, "110022"));
		sign.getClickListener().onClick(button);
		sign.agreeCheckBoxes.get(0).setChecked(true);
		sign.descDialog.getActionButton(DialogInterface.BUTTON_POSITIVE).performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		await(new Callable<Boolean>() {
			public Boolean call() {
				// The fund must also be gone from dataSet; the toast alone is not enough.
				return ShadowToast.showedToast("签署成功！") && row(sign.dataSet, "110022") < 0;
			}
		});

		final FundEtcContractUnSignActivity unsign = Robolectric.buildActivity(FundEtcContractUnSignActivity.class).setup().get();
		await(new Callable<Boolean>() {
			public Boolean call() {
				return row(unsign.fundList, "110022") >= 0;
			}
		});
		// The same View is reused, and only its tag changes, to the fund's row in fundList.
		button.setTag(row(unsign.fundList, "110022"));
		unsign.getButtonClickListener().onClick(button);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		await(new Callable<Boolean>() {
			public Boolean call() {
				return row(unsign.fundList, "110022") < 0;
			}
		});
		// Cancelled, the fund is offered for signing again.
		final FundEtcContractSignActivity again = Robolectric.buildActivity(FundEtcContractSignActivity.class).setup().get();
		await(new Callable<Boolean>() {
			public Boolean call() {
				return row(again.dataSet, "110022") >= 0;
			}
		});
	}

	@Test
	public void afterTheRiskTestTheSignDialogNamesTheClientsLevel() throws Exception {
		// The risk test is run first, so the client's level (稳健型 from takeRiskTest) is the one the
		// confirm dialog names.
		FundRiskQuestionActivityTest.takeRiskTest();
		final FundEtcContractSignActivity sign = Robolectric.buildActivity(FundEtcContractSignActivity.class).setup().get();
		await(() -> sign.tradeDataset != null && row(sign.dataSet, "110022") >= 0);
		View button = new View(sign);
		button.setTag(row(sign.dataSet, "110022"));
		sign.getClickListener().onClick(button);
		sign.agreeCheckBoxes.get(0).setChecked(true);
		sign.descDialog.getActionButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("基金代码:110022\n基金名称：测试成长混合\n客户风险等级：稳健型", org.robolectric.Shadows.shadowOf(confirm).getMessage().toString());
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		await(() -> ShadowToast.showedToast("签署成功！") && row(sign.dataSet, "110022") < 0);
	}

	@Test
	public void rowsAreTheFundsUnderTheListsTitles() throws Exception {
		final FundEtcContractSignActivity sign = Robolectric.buildActivity(FundEtcContractSignActivity.class).setup().get();
		// Three rows are awaited before two are read. The trailing 签署 button text is removed, so
		// only field labels and values are compared.
		await(() -> sign.getListView().getChildCount() == 3);
		assertEquals("基金代码 000011 基金名称 测试货币基金 公司代码 01 公司名称 测试基金管理公司 基金类型 现金产品",
				StandinSession.texts(sign.getListView().getChildAt(0), " ").replace(" 签署", "").trim());
		// The LOF fund's type is one the list labels.
		assertEquals("基金代码 160105 基金名称 测试LOF 公司代码 02 公司名称 示例基金管理公司 基金类型 股票型",
				StandinSession.texts(sign.getListView().getChildAt(2), " ").replace(" 签署", "").trim());
	}

	@Test
	public void contractOpensFromTheWebServer() throws Exception {
		final FundEtcContractSignActivity sign = Robolectric.buildActivity(FundEtcContractSignActivity.class).setup().get();
		await(() -> sign.tradeDataset != null && row(sign.dataSet, "110022") >= 0);
		View button = new View(sign);
		button.setTag(row(sign.dataSet, "110022"));
		sign.getClickListener().onClick(button);
		sign.descDialog.findViewById(com.wellebex.stockwinner.dhzq.R.id.tract_read).performClick();
		// The started activity's data is the contract page named by the fund code, here
		// 110022.html.
		assertEquals("http://127.0.0.1:7080/contract/110022.html",
				org.robolectric.Shadows.shadowOf(sign).getNextStartedActivity().getDataString());
	}

	/** 电子签名约定书 (1-21-15-8): 提交, once the agreement is ticked, signs it (603) and shows it signed, then and when opened again. */
	@Test
	public void agreementTickedIsSigned() throws Exception {
		final FundEtcContractAgreementSignActivity a = Robolectric.buildActivity(FundEtcContractAgreementSignActivity.class).setup().get();
		// A fresh screen reads 未签署 before anything is sent.
		assertEquals("未签署", a.statusText.getText().toString());
		((android.widget.CheckBox) a.findViewById(com.wellebex.stockwinner.dhzq.R.id.agreement_check)).setChecked(true);
		a.submitButton.performClick();
		await(() -> "签署成功！".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("已签署", a.statusText.getText().toString());
		// Only the call is made; its result is not compared.
		session.lastSent(603);
		// Opened again, it reads signed: the client's rights hold the agreement's tag.
		assertEquals("已签署", Robolectric.buildActivity(FundEtcContractAgreementSignActivity.class).setup().get().statusText.getText().toString());
	}
}
