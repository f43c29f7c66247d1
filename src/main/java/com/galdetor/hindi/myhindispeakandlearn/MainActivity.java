/*
 * Sets the activity layout and fills its ViewPager with 22 pages from a FragmentStatePagerAdapter.
 * getItem maps each position to a new lesson fragment, and getPageTitle gives the matching title.
 * The two chains must be kept in step when a page is added or moved. The state adapter creates
 * fragments on demand and can destroy those out of view, so each page's onDestroyView runs as the
 * user swipes away.
 */
package com.galdetor.hindi.myhindispeakandlearn;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ViewPager viewPager = findViewById(R.id.viewpager1);
        // The support fragment manager is needed because the pages extend the support library
        // Fragment.
        FragmentManager fm = getSupportFragmentManager();
        ViewpagerAdapter vadapter = new ViewpagerAdapter(fm);
        viewPager.setAdapter(vadapter);

    }

    class ViewpagerAdapter extends FragmentStatePagerAdapter {

        public ViewpagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Each check is a separate if rather than else-if, so every condition is tested but at
         * most one matches. Positions do not follow the class numbers: position 9 gives
         * Fragment11, 16 gives Fragment18, and the last position, 21, gives Fragment10. A position
         * outside 0 to 21 returns null, and the pager never asks for one while getCount returns
         * 22.
         */
        @Override
        public Fragment getItem(int position) {
            Fragment f = null;
            if(position == 0){
                f = new Fragment1();
            }
            if(position == 1){
                f = new Fragment2();
            }
            if(position == 2){
                f = new Fragment3();
            }
            if(position == 3){
                f = new Fragment4();
            }
            if(position == 4){
                f = new Fragment5();
            }
            if(position == 5){
                f = new Fragment6();
            }
            if(position == 6){
                f = new Fragment7();
            }
            if(position == 7){
                f = new Fragment8();
            }
            if(position == 8){
                f = new Fragment9();
            }
            if(position == 9){
                f = new Fragment11();
            }
            if(position == 10){
                f = new Fragment12();
            }
            if(position == 11){
                f = new Fragment13();
            }
            if(position == 12){
                f = new Fragment14();
            }
            if(position == 13){
                f = new Fragment15();
            }
            if(position == 14){
                f = new Fragment16();
            }
            if(position == 15){
                f = new Fragment17();
            }
            if(position == 16){
                f = new Fragment18();
            }
            if(position == 17){
                f = new Fragment19();
            }
            if(position == 18){
                f = new Fragment20();
            }
            if(position == 19){
                f = new Fragment21();
            }
            if(position == 20){
                f = new Fragment22();
            }
            if(position == 21){
                f = new Fragment10();
            }
            return f;

        }

        @Override
        public int getCount() {
            // Must equal the number of positions getItem handles; 22 covers 0 to 21. Raising the
            // count without a matching branch makes getItem return null for the new position.
            return 22;
        }

        /**
         * Titles count from 1, so position p shows Hour p+1. For example, position 12 shows Hour
         * 13, and position 21 shows Help instead of Hour 22.
         */
        @Override
        public CharSequence getPageTitle(int position){
            if(position == 0){
                return "Hour 1";
            }
            if(position == 1){
                return "Hour 2";
            }
            if(position == 2){
                return  "Hour 3";
            }
            if(position == 3){
                return "Hour 4";
            }
            if(position == 4){
                return "Hour 5";
            }
            if(position == 5){
                return "Hour 6";
            }
            if(position == 6){
                return "Hour 7";
            }
            if(position == 7){
                return "Hour 8";
            }
            if(position == 8){
                return "Hour 9";
            }
            if(position == 9){
                return "Hour 10";
            }
            if(position == 10){
                return "Hour 11";
            }
            if(position == 11){
                return "Hour 12";
            }
            if(position == 12){
                return "Hour 13";
            }
            if(position == 13){
                return "Hour 14";
            }
            if(position == 14){
                return "Hour 15";
            }
            if(position == 15){
                return "Hour 16";
            }
            if(position == 16){
                return "Hour 17";
            }
            if(position == 17){
                return "Hour 18";
            }
            if(position == 18){
                return "Hour 19";
            }
            if(position == 19){
                return "Hour 20";
            }
            if(position == 20){
                return "Hour 21";
            }
            if(position == 21){
                return "Help";
            }

            // Reached only for a position above 21, which the pager does not request while
            // getCount returns 22.
            return  "Page x";
        }
    }
}
