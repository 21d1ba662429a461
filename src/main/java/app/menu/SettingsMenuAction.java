/*
 * a() picks a title and message by kind and shows them in a dialog whose only button has no
 * listener, so that button just closes it. Kinds 4 and 5 are matched, and any other kind, 6
 * included, gets the privacy text.
 */
package app.menu;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import kotlin.Unit;

/** Information rows of the settings dialog: 4 save location, 5 about, 6 privacy. */
public final class SettingsMenuAction implements C2.a_2 {
    public final AppCompatActivity activity;
    public final int kind;

    public SettingsMenuAction(AppCompatActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object a() {
        String title;
        String message;
        switch (this.kind) {
            case 4:
                title = "저장 위치";
                // <현장> appears in these paths exactly as written; nothing fills in a site name
                // here.
                message = "원본: 사진/NUMERO/<현장>/원본/<현장>_0001_원본.jpg\n번호를 넣은 사진: 사진/NUMERO/<현장>/넘버링/<현장>_0001.jpg";
                break;
            case 5:
                title = "NUMERO";
                message = "현장마다 찍는 사진에 다음 번호를 매겨, 원본은 갤러리에 두고 번호를 넣은 사진을 따로 만듭니다.";
                break;
            default:
                title = "개인정보처리방침";
                message = "찍은 사진은 이 기기의 사진 보관함(사진/NUMERO)에만 저장되며 외부로 전송되지 않습니다. "
                        + "카메라 권한은 현장 사진 촬영에만 쓰며, 휴대폰 설정 › 애플리케이션 › NUMERO › 권한에서 언제든 바꿀 수 있습니다.";
                break;
        }
        new MaterialAlertDialogBuilder(this.activity).setTitle(title).setMessage(message).setPositiveButton("확인", null).show();
        return Unit.INSTANCE;
    }
}
