/*
 * Hosts the contract management screen: a four-page ViewPager tied to a TabLayout, plus two ways
 * to start creating contracts. The top-right text button opens a full-width drop-down PopupWindow
 * menu of creation screens. A sector menu button offers icon actions instead. onCreate wires both,
 * and a page listener makes sure only one of them is visible, depending on the current page. Both
 * menus only start other activities and share no state beyond their views.
 */
package com.drabeto.cloud.mvp.ui.contract.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.base.CloudBaseActivity1;
import com.drabeto.cloud.app.view.rance.library.ButtonData;
import com.drabeto.cloud.app.view.rance.library.ButtonEventListener;
import com.drabeto.cloud.app.view.rance.library.SectorMenuButton;
import com.drabeto.cloud.mvp.adapter.BasePagerAdapter;
import com.drabeto.cloud.mvp.ui.contract.fragment.AlreadySignContractFragment;
import com.drabeto.cloud.mvp.ui.contract.fragment.OwnerContractListFragment;
import com.drabeto.cloud.mvp.ui.contract.fragment.PartContractListFragment;
import com.drabeto.cloud.mvp.ui.contract.fragment.TemplateListFragment;

import java.util.ArrayList;
import java.util.List;

public class ContractManagerActivity extends CloudBaseActivity1 {
    /**
     * This menu is visible only while page index 1 is selected; see onPageSelected.
     */
    SectorMenuButton sectorMenu;
    /**
     * These labels are applied to the tabs by index, so their order must match the order of the
     * fragments passed to BasePagerAdapter.
     */
    private String[] tabTitles = {"合同模板", "分包合同", "业主合同", "已签署合同"};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract_manager);

        sectorMenu = findViewById(R.id.sectorMenu);

        ((TextView) findViewById(R.id.top_tv_center_text)).setText("合同管理");
        findViewById(R.id.top_iv_left_img).setOnClickListener(v -> finish());

        final TextView tvTopRight = findViewById(R.id.top_tv_right);
        tvTopRight.setVisibility(View.VISIBLE);
        tvTopRight.setText("添加");
        tvTopRight.setOnClickListener(v -> showAddContractDialog());


        final ViewPager viewPager = findViewById(R.id.view_pager);
        TabLayout tabLayout = findViewById(R.id.tab_layout);

        // The order of fragments here fixes each page's index. Index 1 is the page that shows the
        // sector menu.
        final BasePagerAdapter adapter = new BasePagerAdapter(getSupportFragmentManager(), new TemplateListFragment(),
                PartContractListFragment.newInstance(), OwnerContractListFragment.newInstance(),
                AlreadySignContractFragment.newInstance());
        viewPager.setAdapter(adapter);
        // setupWithViewPager rebuilds the tabs from the adapter. The labels therefore have to be
        // set after this call, or they would be replaced.
        tabLayout.setupWithViewPager(viewPager);


        for (int i = 0; i < tabTitles.length; i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            // getTabAt returns null when the adapter supplies fewer pages than there are titles;
            // such titles are skipped.
            if (tab != null) {
                tab.setText(tabTitles[i]);
            }
        }


        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // On page 1 the sector menu replaces the top-right add button. Every other page
                // shows the add button and hides the menu.
                tvTopRight.setVisibility(position == 1 ? View.GONE : View.VISIBLE);
                sectorMenu.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The menu starts hidden because the listener was added after the adapter was set and does
        // not fire for the initial page 0.
        sectorMenu.setVisibility(View.GONE);
        initSectorMenuButton();
    }

    private void showAddContractDialog() {
        View menuView = LayoutInflater.from(this).inflate(R.layout.layout_add_contract_menu, null);
        // The final true makes the popup focusable, so it takes key events and can be dismissed.
        final PopupWindow popupWindow = new PopupWindow(menuView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setContentView(menuView);
        popupWindow.setFocusable(true);

        TextView tvAddContractTemplate = menuView.findViewById(R.id.tv_add_contract_template);
        TextView tvAddPartContract = menuView.findViewById(R.id.tv_add_part_contract);
        TextView tvAddOwnerContract = menuView.findViewById(R.id.tv_add_owner_contract);

        tvAddPartContract.setVisibility(View.GONE);

        // Each menu entry starts its screen and then dismisses the popup, so returning to this
        // activity shows no open menu.
        tvAddContractTemplate.setOnClickListener(v -> {
            Intent intent = new Intent(this, AddHtmbActivity.class);
            startActivity(intent);

            popupWindow.dismiss();
        });

        tvAddPartContract.setOnClickListener(v -> {
            Intent intent = new Intent(this, AddPartContractActivity.class);
            startActivity(intent);

            popupWindow.dismiss();
        });

        tvAddOwnerContract.setOnClickListener(v -> {
            Intent intent = new Intent(this, AddOwnerContractActivity.class);
            startActivity(intent);

            popupWindow.dismiss();
        });

        // Tapping the mask area inside the inflated layout also closes the menu.
        menuView.findViewById(R.id.view_mask).setOnClickListener(v -> popupWindow.dismiss());

        popupWindow.setOutsideTouchable(true);
        // A background drawable is set together with outside-touchable, so that taps outside the
        // popup dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // The popup is anchored under the line view and spans the full width, because of
        // MATCH_PARENT above.
        popupWindow.showAsDropDown(findViewById(R.id.line));
    }


    private void initSectorMenuButton() {
        List<ButtonData> buttonDatas = new ArrayList<>();

        // There are three icons, one per sector button. The index passed to onButtonClicked is the
        // position in this list.
        int[] drawables = {R.mipmap.ico_addfbht, R.mipmap.ico_xxqs, R.mipmap.ico_xsqs};

        for (int i = 0; i < 3; i++) {
            buttonDatas.add(ButtonData.buildIconButton(this, drawables[i], 0));
        }

        sectorMenu.setButtonDatas(buttonDatas);

        sectorMenu.setButtonEventListener(new ButtonEventListener() {
            @Override
            public void onButtonClicked(int index) {
                Intent intent = null;
                // Index 1 opens AddFbhtXxActivity and index 2 opens AddFbhtXsActivity; index 0
                // is the menu's own button and opens nothing.
                switch (index) {
                    case 1:
                        intent = new Intent(ContractManagerActivity.this, AddFbhtXxActivity.class);
                        break;

                    case 2:
                        intent = new Intent(ContractManagerActivity.this, AddFbhtXsActivity.class);
                        break;
                }
                if (intent != null) {
                    startActivity(intent);
                }
            }

            @Override
            public void onExpand() {

            }

            @Override
            public void onCollapse() {

            }
        });
    }
}
