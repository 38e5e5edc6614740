/*
 * Builds a menu screen of five tappable rows. They open VipActivity or QuestionActivity, open two
 * pages through AppUtil, or do nothing. initView finds the rows by ID and initData attaches their
 * listeners. initData uses fields that only initView sets, so initView has to run first, or the
 * setOnClickListener calls hit null.
 */
package app.camera;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import app.base.BaseFragment;
import app.util2.AppUtil;

import com.obmeren.App;
import com.obmeren.R;
import com.obmeren.ui.activity.QuestionActivity;
import com.obmeren.ui.activity.VipActivity;

public class MenuFragment extends BaseFragment {
    
    public RelativeLayout vipButton;
    public RelativeLayout disabledButton;
    public RelativeLayout questionButton;
    public RelativeLayout actionButtonA;
    public RelativeLayout actionButtonB;

    /**
     * Each listener starts its target from App.appContext or calls a static AppUtil method, so
     * none of them keeps a reference to a view.
     */
    @Override
    public void initData() {
        vipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(App.appContext, VipActivity.class));
            }
        });
        
        disabledButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        
        questionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(App.appContext, QuestionActivity.class));
            }
        });
        
        actionButtonA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtil.openAgreementPage();
            }
        });
        
        actionButtonB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtil.openPrivacyPage();
            }
        });
    }

    @Override
    public void initView() {
        // The rows are matched to fields by these IDs in fragment_all2, so renaming an ID in the
        // layout means changing it here too.
        vipButton = rootView.findViewById(R.id.relLinear);
        disabledButton = rootView.findViewById(R.id.relaunseeen);
        questionButton = rootView.findViewById(R.id.relLinearka);
        actionButtonA = rootView.findViewById(R.id.relLinearka1);
        actionButtonB = rootView.findViewById(R.id.relLinearka2);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_all2;
    }
}
