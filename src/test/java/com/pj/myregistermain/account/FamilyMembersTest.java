/*
 * Drives the family-member screens from the personal centre. The list shows how many more members
 * can be added; the add form fills sex and birthday from the ID number, then asks whether to
 * verify; a list row opens the member's details. Screens see each other's changes only through the
 * backend, so each test waits on the list's counter or on toasts before reading. The three tests
 * cover a plain add followed by a rename, real-name verification with two ID photos, and the add
 * form's validation and duplicate refusal.
 */
package com.pj.myregistermain.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pj.myregistermain.R;
import com.pj.myregistermain.activity.MainActivity;
import com.pj.myregistermain.activity.main.AddPatientNewActivity;
import com.pj.myregistermain.activity.personal.PatientVerifiedActivity;
import com.pj.myregistermain.activity.personal.patient.FamilyMemberActivity;
import com.pj.myregistermain.activity.personal.patient.PersonalInfoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Family members — list, add, view and edit one, real-name verification with ID photos. */
public class FamilyMembersTest extends AccountJobTest {

    /**
     * The list is returned only after its counter text has appeared, so callers can read the
     * counter right away.
     */
    private static FamilyMemberActivity familyList(MainActivity main) {
        centre(main).findViewById(R.id.relativelayout_family_mumber).performClick();
        FamilyMemberActivity list = next(main, FamilyMemberActivity.class);
        waitFor(() -> text(list, R.id.tv_add).startsWith("还可以添加"));
        return list;
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Fills the add form as a person would (sex and birthday come from the ID number) and submits it. */
    private static void submit(AddPatientNewActivity add, String name, String idcard, String mobile) {
        ((EditText) add.findViewById(R.id.name)).setText(name);
        ((EditText) add.findViewById(R.id.et_idcard)).setText(idcard);
        ((EditText) add.findViewById(R.id.newaddpatient_et_phonevalue)).setText(mobile);
        // Resetting toasts before each submit means the caller's check sees only the toast from
        // this submit.
        ShadowToast.reset();
        add.findViewById(R.id.submit).performClick();
    }

    /** Adds a member and answers the "是否进行身份认证" question with the given button. */
    private static void addMember(AddPatientNewActivity add, String name, String idcard, int answer) {
        // Every member gets the same contact mobile; only the name and ID differ.
        submit(add, name, idcard, "13906000999");
        waitFor(() -> ShadowToast.showedToast("就诊人添加成功"));
        Dialog ask = ShadowDialog.getLatestDialog();
        // The dialog is taken as the latest one shown, so the check makes sure it really is the
        // verification question.
        assertTrue(screenText(ask.getWindow().getDecorView()).contains("是否进行身份认证"));
        ask.findViewById(answer).performClick();
    }

    @Test
    public void addFromTheFamilyListThenViewAndEdit() {
        login("13906000901");
        MainActivity main = personalCentre();
        FamilyMemberActivity list = familyList(main);
        // A new account has room for five members, and each add lowers the count by one: from 5 to
        // 4 after this test's add.
        assertEquals("还可以添加5位新成员", text(list, R.id.tv_add));

        ((View) list.findViewById(R.id.tv_add).getParent()).performClick();
        AddPatientNewActivity add = next(list, AddPatientNewActivity.class);
        ((EditText) add.findViewById(R.id.et_idcard)).setText("110105198001010016");
        assertEquals("男", text(add, R.id.tv_sex));
        assertEquals("1980年01月01日", text(add, R.id.tv_birthday));
        // dialog_simple_button1 declines verification, which is why the member later shows as not
        // yet submitted for review.
        addMember(add, "张三", "110105198001010016", R.id.dialog_simple_button1); // 不认证
        assertTrue(add.isFinishing());
        // The counter drops to four once the list reloads after the form closes.
        waitFor(() -> text(list, R.id.tv_add).equals("还可以添加4位新成员"));
        String rows = screenText(list.findViewById(R.id.recyclerview));
        // The list masks the ID, keeping the first six and last four digits with eight asterisks
        // between them.
        assertTrue(rows, rows.contains("张三") && rows.contains("110105********0016"));

        clickRow(list, "张三");
        PersonalInfoActivity info = next(list, PersonalInfoActivity.class);
        waitFor(() -> text(info, R.id.tv_name).equals("张三"));
        assertEquals("110105********0016", text(info, R.id.tv_idcard));
        assertEquals("未提交审核", text(info, R.id.tv_identity_authentication));

        // The name row opens an input dialog. The rename must also reach the list, which is still
        // alive beneath the info screen.
        info.findViewById(R.id.rl_name).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.et_input)).setText("张四");
        edit.findViewById(R.id.btn_confirm).performClick();
        waitFor(() -> ShadowToast.showedToast("修改成功"));
        waitFor(() -> screenText(list.findViewById(R.id.recyclerview)).contains("张四"));
    }

    @Test
    public void realNameVerificationWithIdPhotos() {
        login("13906000902");
        // an order screen opens the add form for a patient (title_patient); the user verifies later
        Intent fromOrder = new Intent(RuntimeEnvironment.getApplication(), AddPatientNewActivity.class)
                .putExtra("title", "title_patient");
        // Built directly from the order screen's intent, so the title comes from the title_patient
        // extra.
        AddPatientNewActivity add = Robolectric.buildActivity(AddPatientNewActivity.class, fromOrder).setup().get();
        assertEquals("新增就诊人", text(add, R.id.title));
        addMember(add, "李四", "110105198001010016", R.id.dialog_simple_button1); // 不认证

        FamilyMemberActivity list = familyList(personalCentre());
        clickRow(list, "李四");
        PersonalInfoActivity info = next(list, PersonalInfoActivity.class);
        // Waiting on the status ensures the info screen has loaded before its verification row is
        // tapped.
        waitFor(() -> text(info, R.id.tv_identity_authentication).equals("未提交审核"));
        info.findViewById(R.id.rl_identity_authentication).performClick();
        PatientVerifiedActivity verify = next(info, PatientVerifiedActivity.class);
        assertEquals("李四", text(verify, R.id.tv_name));
        // The verification screen shows the full, unmasked ID together with its card type.
        assertEquals("110105198001010016(身份证)", text(verify, R.id.tv_card_number));

        // Each image view opens the picker, and pick answers the request that this tap started.
        verify.findViewById(R.id.image_id_card_1).performClick();
        pick(verify, photo("front"));
        // With only the front photo, the submit is refused on the device with a toast asking for
        // both sides, so the toast is read at once.
        verify.findViewById(R.id.submit).performClick();
        assertEquals("请上传身份证正反面照片", ShadowToast.getTextOfLatestToast());
        verify.findViewById(R.id.image_id_card_2).performClick();
        pick(verify, photo("back"));
        verify.findViewById(R.id.submit).performClick();
        waitFor(() -> ShadowToast.showedToast("提交成功"));
        assertTrue(verify.isFinishing());

        // After submitting, the status reads under review (审核中) and the verification row is
        // disabled; the list shows the same status.
        waitFor(() -> text(info, R.id.tv_identity_authentication).equals("审核中"));
        assertFalse(info.findViewById(R.id.rl_identity_authentication).isEnabled());
        waitFor(() -> screenText(list.findViewById(R.id.recyclerview)).contains("审核中"));
    }

    @Test
    public void addFormMistakesAreRefused() {
        login("13906000903");
        MainActivity main = personalCentre();
        FamilyMemberActivity list = familyList(main);
        ((View) list.findViewById(R.id.tv_add).getParent()).performClick();
        AddPatientNewActivity add = next(list, AddPatientNewActivity.class);
        // Each invalid submit is refused at once with a toast. The cases are an empty name, an ID
        // whose final check digit fails (…0017 where …0016 is valid), and an empty mobile.
        submit(add, "", "110105198001010016", "13906000999");
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());
        submit(add, "王五", "110105198001010017", "13906000999");
        assertEquals("请输入合法的身份证号", ShadowToast.getTextOfLatestToast());
        submit(add, "王五", "110105198001010016", "");
        assertEquals("手机号码不能为空", ShadowToast.getTextOfLatestToast());
        // The valid add goes through, so the next add of the same ID is a duplicate.
        addMember(add, "王五", "110105198001010016", R.id.dialog_simple_button1);

        // familyListAfterAdd waits for the count of four, then taps the add row; next expects a
        // new add form started from the list.
        AddPatientNewActivity again = next(familyListAfterAdd(list), AddPatientNewActivity.class);
        submit(again, "王五", "110105198001010016", "13906000999");
        waitFor(() -> ShadowToast.showedToast("该就诊人已存在"));
        // The server refuses the duplicate, and the form stays open.
        assertFalse(again.isFinishing());
    }

    /**
     * Returns the same list after the tap, so next can find the form that the list started.
     */
    private static FamilyMemberActivity familyListAfterAdd(FamilyMemberActivity list) {
        waitFor(() -> text(list, R.id.tv_add).equals("还可以添加4位新成员"));
        ((View) list.findViewById(R.id.tv_add).getParent()).performClick();
        return list;
    }

    /** Taps the list row that shows this name. */
    private static void clickRow(FamilyMemberActivity list, String name) {
        // Climbs from the matching text up to the recycler's direct child, which is the row that
        // receives the click. A name that is not shown makes findText return null, and the loop
        // then throws NullPointerException.
        View recycler = list.findViewById(R.id.recyclerview);
        View v = findText(recycler, name);
        while (v.getParent() != recycler) v = (View) v.getParent();
        v.performClick();
    }
}
