package jp.solratro.slidingcat.classes.scene;

import android.util.Log;

public class SceneTitle extends Scene {


        // Picks an item for the given stair count by a random draw; the result goes to itemtype[0] and itemnumber[0].
        public void getItemNumber(int stair,int[] itemtype,int[] itemnumber)
        {
            // Reassigned for each nested draw, so after an inner draw the outer value is gone;
            // inner tests never see it.
            int rand;
            Log.d("getItemNumber","1");
            // Any stair under 10, zero and negatives included, uses this band.
            if(10>stair){
                Log.d("getItemNumber","2");
                // (int)(Math.random() * N) gives 0 to N-1 with equal chance, never N. Here N is
                // 11, so rand is 0 to 10.
                rand = (int) (Math.random() * 11);
                // Each branch takes the values from just above the previous cutoff up to its own.
                // Here: 0 to 2 is 3 of 11, 3 to 7 is 5 of 11, 8 to 9 is 2 of 11, and the else
                // holds 10 alone.
                if(rand<=2){
                    itemtype[0]=27;itemnumber[0]=0;
                }else if(rand<=7){
                    itemtype[0]=1;itemnumber[0]=0;
                }else if(rand<=9) {
                    itemtype[0]=25;itemnumber[0]=0;
                }else {
                    itemtype[0]=22;itemnumber[0]=0;
                }
            }else if(30>stair){
                // Draw 0 to 20. The else holds value 20 only, 1 of 21; cutoff 19 likewise holds
                // one value.
                rand = (int) (Math.random() * 21);
                if(rand<=2){
                    itemtype[0]=27;itemnumber[0]=0;
                }else if(rand<=4){
                    itemtype[0]=27;itemnumber[0]=1;
                }else if(rand<=8) {
                    itemtype[0]=1;itemnumber[0]=0;
                }else if(rand<=11) {
                    itemtype[0]=25;itemnumber[0]=0;
                }else if(rand<=13) {
                    itemtype[0]=22;itemnumber[0]=0;
                }else if(rand<=15) {
                    itemtype[0]=1;itemnumber[0]=1;
                }else if(rand<=17) {
                    itemtype[0]=25;itemnumber[0]=1;
                }else if(rand<=18) {
                    itemtype[0]=22;itemnumber[0]=1;
                }else if(rand<=19) {
                    itemtype[0]=27;itemnumber[0]=12;
                }else {
                    itemtype[0]=11;itemnumber[0]=0;
                }
            }else if(50>stair){
                // Same 21-value draw and the same cutoffs as the band below 30.
                rand = (int) (Math.random() * 21);
                if(rand<=2){
                    itemtype[0]=27;itemnumber[0]=0;
                }else if(rand<=4){
                    itemtype[0]=27;itemnumber[0]=1;
                }else if(rand<=8) {
                    itemtype[0]=1;itemnumber[0]=0;
                }else if(rand<=11) {
                    itemtype[0]=25;itemnumber[0]=0;
                }else if(rand<=13) {
                    itemtype[0]=22;itemnumber[0]=0;
                }else if(rand<=15) {
                    itemtype[0]=1;itemnumber[0]=1;
                }else if(rand<=17) {
                    itemtype[0]=25;itemnumber[0]=1;
                }else if(rand<=18) {
                    itemtype[0]=22;itemnumber[0]=1;
                }else if(rand<=19) {
                    itemtype[0]=27;itemnumber[0]=12;
                }else {
                    itemtype[0]=11;itemnumber[0]=0;
                }

            }else if(80>stair){
                // Draw 0 to 39. Cutoff 4 covers 5 values; the last else holds 39 alone.
                rand = (int) (Math.random() * 40);
                if(rand<=4){
                    itemtype[0]=27;itemnumber[0]=0;
                }else if(rand<=6){
                    itemtype[0]=27;itemnumber[0]=2;
                }else if(rand<=8) {
                    itemtype[0]=27;itemnumber[0]=1;
                }else if(rand<=12) {
                    itemtype[0]=1;itemnumber[0]=0;
                }else if(rand<=14) {
                    itemtype[0]=25;itemnumber[0]=0;
                }else if(rand<=18) {
                    itemtype[0]=22;itemnumber[0]=0;
                }else if(rand<=24) {
                    itemtype[0]=1;itemnumber[0]=1;
                }else if(rand<=26) {
                    itemtype[0]=25;itemnumber[0]=1;
                }else if(rand<=28) {
                    itemtype[0]=22;itemnumber[0]=1;
                }else if(rand<=29) {
                    itemtype[0]=11;itemnumber[0]=0;
                }else if(rand<=31) {
                    itemtype[0]=1;itemnumber[0]=2;
                }else if(rand<=33) {
                    itemtype[0]=25;itemnumber[0]=2;
                }else if(rand<=35) {
                    itemtype[0]=25;itemnumber[0]=3;
                }else if(rand<=37) {
                    itemtype[0]=22;itemnumber[0]=2;
                }else if(rand<=38) {
                    itemtype[0]=27;itemnumber[0]=12;
                }else{
                    itemtype[0]=11;itemnumber[0]=1;
                }

            }else if(100>stair){
                // Draw 0 to 39, with cutoffs shifted from the band below 80, so the same item can
                // have a different share here.
                rand = (int) (Math.random() * 40);
                if(rand<=4){
                    itemtype[0]=27;itemnumber[0]=0;
                }else if(rand<=6){
                    itemtype[0]=27;itemnumber[0]=2;
                }else if(rand<=8) {
                    itemtype[0]=27;itemnumber[0]=1;
                }else if(rand<=10) {
                    itemtype[0]=1;itemnumber[0]=0;
                }else if(rand<=12) {
                    itemtype[0]=25;itemnumber[0]=0;
                }else if(rand<=14) {
                    itemtype[0]=22;itemnumber[0]=0;
                }else if(rand<=18) {
                    itemtype[0]=1;itemnumber[0]=1;
                }else if(rand<=20) {
                    itemtype[0]=25;itemnumber[0]=1;
                }else if(rand<=22) {
                    itemtype[0]=22;itemnumber[0]=1;
                }else if(rand<=25) {
                    itemtype[0]=11;itemnumber[0]=0;
                }else if(rand<=28) {
                    itemtype[0]=1;itemnumber[0]=2;
                }else if(rand<=32) {
                    itemtype[0]=25;itemnumber[0]=2;
                }else if(rand<=34) {
                    itemtype[0]=25;itemnumber[0]=3;
                }else if(rand<=35) {
                    itemtype[0]=22;itemnumber[0]=2;
                }else if(rand<=36) {
                    itemtype[0]=27;itemnumber[0]=12;
                }else {
                    itemtype[0]=11;itemnumber[0]=1;
                }

            }else if(150>stair){
                // Draw 0 to 40. The else holds 40 only, 1 of 41.
                rand = (int) (Math.random() * 41);
                if(rand<=3){
                    itemtype[0]=27;itemnumber[0]=0;
                }else if(rand<=5){
                    itemtype[0]=27;itemnumber[0]=2;
                }else if(rand<=8) {
                    itemtype[0]=27;itemnumber[0]=1;
                }else if(rand<=11) {
                    itemtype[0]=1;itemnumber[0]=0;
                }else if(rand<=12) {
                    itemtype[0]=25;itemnumber[0]=0;
                }else if(rand<=13) {
                    itemtype[0]=22;itemnumber[0]=0;
                }else if(rand<=15) {
                    itemtype[0]=1;itemnumber[0]=1;
                }else if(rand<=16) {
                    itemtype[0]=25;itemnumber[0]=1;
                }else if(rand<=18) {
                    itemtype[0]=22;itemnumber[0]=1;
                }else if(rand<=22) {
                    itemtype[0]=11;itemnumber[0]=0;
                }else if(rand<=26) {
                    itemtype[0]=1;itemnumber[0]=2;
                }else if(rand<=29) {
                    itemtype[0]=25;itemnumber[0]=2;
                }else if(rand<=34) {
                    itemtype[0]=25;itemnumber[0]=3;
                }else if(rand<=36) {
                    itemtype[0]=22;itemnumber[0]=2;
                }else if(rand<=37) {
                    itemtype[0]=1;itemnumber[0]=4;
                }else if(rand<=38) {
                    itemtype[0]=25;itemnumber[0]=4;
                }else if(rand<=39) {
                    itemtype[0]=27;itemnumber[0]=12;
                }else{
                    itemtype[0]=11;itemnumber[0]=1;
                }

            }else if(200>stair){
                // Draw 0 to 49. The else holds 47 to 49, 3 of 50.
                rand = (int) (Math.random() * 50);
                if(rand<=3){
                    itemtype[0]=27;itemnumber[0]=0;
                }else if(rand<=5){
                    itemtype[0]=27;itemnumber[0]=1;
                }else if(rand<=7) {
                    itemtype[0]=27;itemnumber[0]=2;
                }else if(rand<=9) {
                    itemtype[0]=27;itemnumber[0]=3;
                }else if(rand<=11) {
                    itemtype[0]=1;itemnumber[0]=1;
                }else if(rand<=13) {
                    itemtype[0]=25;itemnumber[0]=1;
                }else if(rand<=15) {
                    itemtype[0]=22;itemnumber[0]=1;
                }else if(rand<=20) {
                    itemtype[0]=11;itemnumber[0]=0;
                }else if(rand<=22) {
                    itemtype[0]=1;itemnumber[0]=2;
                }else if(rand<=24) {
                    itemtype[0]=25;itemnumber[0]=2;
                }else if(rand<=27) {
                    itemtype[0]=25;itemnumber[0]=3;
                }else if(rand<=29) {
                    itemtype[0]=22;itemnumber[0]=2;
                }else if(rand<=32) {
                    itemtype[0]=1;itemnumber[0]=4;
                }else if(rand<=34) {
                    itemtype[0]=25;itemnumber[0]=4;
                }else if(rand<=37) {
                    itemtype[0]=1;itemnumber[0]=7;
                }else if(rand<=38) {
                    itemtype[0]=25;itemnumber[0]=4;
                }else if(rand<=39) {
                    itemtype[0]=22;itemnumber[0]=1;
                }else if(rand<=41) {
                    itemtype[0]=11;itemnumber[0]=4;
                }else if(rand<=42) {
                    itemtype[0]=25;itemnumber[0]=6;
                }else if(rand<=43) {
                    itemtype[0]=25;itemnumber[0]=7;
                }else if(rand<=44) {
                    itemtype[0]=22;itemnumber[0]=3;
                }else if(rand<=46) {
                    itemtype[0]=27;itemnumber[0]=12;
                }else{
                    itemtype[0]=1;itemnumber[0]=4;
                }

            }else if(250>stair){
                // Draw 0 to 48. The else holds 48 only.
                rand = (int) (Math.random() * 49);
                if(rand<=3){
                    itemtype[0]=27;itemnumber[0]=0;
                }else if(rand<=5){
                    itemtype[0]=27;itemnumber[0]=1;
                }else if(rand<=7) {
                    itemtype[0]=27;itemnumber[0]=2;
                }else if(rand<=9) {
                    itemtype[0]=27;itemnumber[0]=3;
                }else if(rand<=10) {
                    itemtype[0]=27;itemnumber[0]=4;
                }else if(rand<=11) {
                    itemtype[0]=25;itemnumber[0]=1;
                }else if(rand<=13) {
                    itemtype[0]=22;itemnumber[0]=1;
                }else if(rand<=15) {
                    itemtype[0]=11;itemnumber[0]=0;
                }else if(rand<=17) {
                    itemtype[0]=1;itemnumber[0]=2;
                }else if(rand<=20) {
                    itemtype[0]=25;itemnumber[0]=2;
                }else if(rand<=22) {
                    itemtype[0]=25;itemnumber[0]=3;
                }else if(rand<=24) {
                    itemtype[0]=22;itemnumber[0]=2;
                }else if(rand<=25) {
                    itemtype[0]=1;itemnumber[0]=4;
                }else if(rand<=28) {
                    itemtype[0]=25;itemnumber[0]=4;
                }else if(rand<=30) {
                    itemtype[0]=1;itemnumber[0]=7;
                }else if(rand<=33) {
                    itemtype[0]=25;itemnumber[0]=4;
                }else if(rand<=34) {
                    itemtype[0]=22;itemnumber[0]=1;
                }else if(rand<=37) {
                    itemtype[0]=11;itemnumber[0]=4;
                }else if(rand<=40) {
                    itemtype[0]=25;itemnumber[0]=6;
                }else if(rand<=41) {
                    itemtype[0]=25;itemnumber[0]=7;
                }else if(rand<=42) {
                    itemtype[0]=22;itemnumber[0]=3;
                }else if(rand<=43) {
                    itemtype[0]=1;itemnumber[0]=9;
                }else if(rand<=44) {
                    itemtype[0]=25;itemnumber[0]=8;
                }else if(rand<=45) {
                    itemtype[0]=22;itemnumber[0]=4;
                }else if(rand<=46) {
                    itemtype[0]=11;itemnumber[0]=5;
                }else if(rand<=47) {
                    itemtype[0]=27;itemnumber[0]=12;
                }else{
                    itemtype[0]=11;itemnumber[0]=6;
                }

            }else if(300>stair){
                // Draw 0 to 54. The else holds 54 only, 1 of 55.
                rand = (int) (Math.random() * 55);
                if(rand<=2){
                    itemtype[0]=27;itemnumber[0]=0;
                }else if(rand<=4){
                    itemtype[0]=27;itemnumber[0]=1;
                }else if(rand<=6) {
                    itemtype[0]=27;itemnumber[0]=2;
                }else if(rand<=8) {
                    itemtype[0]=27;itemnumber[0]=3;
                }else if(rand<=10) {
                    itemtype[0]=27;itemnumber[0]=4;
                }else if(rand<=11) {
                    itemtype[0]=25;itemnumber[0]=1;
                }else if(rand<=12) {
                    itemtype[0]=22;itemnumber[0]=1;
                }else if(rand<=13) {
                    itemtype[0]=11;itemnumber[0]=0;
                }else if(rand<=15) {
                    itemtype[0]=1;itemnumber[0]=2;
                }else if(rand<=16) {
                    itemtype[0]=25;itemnumber[0]=2;
                }else if(rand<=18) {
                    itemtype[0]=25;itemnumber[0]=3;
                }else if(rand<=20) {
                    itemtype[0]=22;itemnumber[0]=2;
                }else if(rand<=22) {
                    itemtype[0]=1;itemnumber[0]=4;
                }else if(rand<=24) {
                    itemtype[0]=25;itemnumber[0]=4;
                }else if(rand<=26) {
                    itemtype[0]=1;itemnumber[0]=7;
                }else if(rand<=29) {
                    itemtype[0]=25;itemnumber[0]=4;
                }else if(rand<=32) {
                    itemtype[0]=22;itemnumber[0]=1;
                }else if(rand<=33) {
                    itemtype[0]=11;itemnumber[0]=4;
                }else if(rand<=35) {
                    itemtype[0]=25;itemnumber[0]=6;
                }else if(rand<=37) {
                    itemtype[0]=25;itemnumber[0]=7;
                }else if(rand<=38) {
                    itemtype[0]=22;itemnumber[0]=3;
                }else if(rand<=40) {
                    itemtype[0]=1;itemnumber[0]=9;
                }else if(rand<=42) {
                    itemtype[0]=25;itemnumber[0]=8;
                }else if(rand<=44) {
                    itemtype[0]=22;itemnumber[0]=4;
                }else if(rand<=46) {
                    itemtype[0]=11;itemnumber[0]=5;
                }else if(rand<=48) {
                    itemtype[0]=11;itemnumber[0]=6;
                }else if(rand<=49) {
                    itemtype[0]=1;itemnumber[0]=10;
                }else if(rand<=50) {
                    itemtype[0]=25;itemnumber[0]=9;
                }else if(rand<=51) {
                    itemtype[0]=22;itemnumber[0]=5;
                }else if(rand<=52) {
                    itemtype[0]=11;itemnumber[0]=6;
                }else if(rand<=53) {
                    itemtype[0]=27;itemnumber[0]=12;
                }else{
                    itemtype[0]=25;itemnumber[0]=10;
                }

            }else if(350>stair){
                // Draw 0 to 56. The else holds 56 only.
                rand = (int) (Math.random() * 57);
                if(rand<=2){
                    itemtype[0]=27;itemnumber[0]=0;
                }else if(rand<=4){
                    itemtype[0]=27;itemnumber[0]=1;
                }else if(rand<=6) {
                    itemtype[0]=27;itemnumber[0]=2;
                }else if(rand<=8) {
                    itemtype[0]=27;itemnumber[0]=3;
                }else if(rand<=10) {
                    itemtype[0]=27;itemnumber[0]=4;
                }else if(rand<=11) {
                    itemtype[0]=27;itemnumber[0]=5;
                }else if(rand<=12) {
                    itemtype[0]=25;itemnumber[0]=2;
                }else if(rand<=13) {
                    itemtype[0]=25;itemnumber[0]=3;
                }else if(rand<=14) {
                    itemtype[0]=22;itemnumber[0]=2;
                }else if(rand<=15) {
                    itemtype[0]=1;itemnumber[0]=4;
                }else if(rand<=18) {
                    itemtype[0]=25;itemnumber[0]=4;
                }else if(rand<=20) {
                    itemtype[0]=1;itemnumber[0]=7;
                }else if(rand<=22) {
                    itemtype[0]=25;itemnumber[0]=4;
                }else if(rand<=24) {
                    itemtype[0]=22;itemnumber[0]=1;
                }else if(rand<=26) {
                    itemtype[0]=11;itemnumber[0]=4;
                }else if(rand<=28) {
                    itemtype[0]=25;itemnumber[0]=6;
                }else if(rand<=30) {
                    itemtype[0]=25;itemnumber[0]=7;
                }else if(rand<=32) {
                    itemtype[0]=22;itemnumber[0]=3;
                }else if(rand<=34) {
                    itemtype[0]=1;itemnumber[0]=9;
                }else if(rand<=36) {
                    itemtype[0]=25;itemnumber[0]=8;
                }else if(rand<=38) {
                    itemtype[0]=22;itemnumber[0]=4;
                }else if(rand<=40) {
                    itemtype[0]=11;itemnumber[0]=5;
                }else if(rand<=42) {
                    itemtype[0]=11;itemnumber[0]=6;
                }else if(rand<=44) {
                    itemtype[0]=1;itemnumber[0]=10;
                }else if(rand<=46) {
                    itemtype[0]=25;itemnumber[0]=9;
                }else if(rand<=48) {
                    itemtype[0]=22;itemnumber[0]=5;
                }else if(rand<=50) {
                    itemtype[0]=11;itemnumber[0]=6;
                }else if(rand<=51) {
                    itemtype[0]=25;itemnumber[0]=10;
                }else if(rand<=52) {
                    itemtype[0]=1;itemnumber[0]=14;
                }else if(rand<=53) {
                    itemtype[0]=25;itemnumber[0]=11;
                }else if(rand<=54) {
                    itemtype[0]=11;itemnumber[0]=8;
                }else if(rand<=55) {
                    itemtype[0]=27;itemnumber[0]=12;
                }else{
                    itemtype[0]=25;itemnumber[0]=12;
                }

            }else if(400>stair){
                // Draw 0 to 60. The else holds 59 and 60, 2 of 61.
                rand = (int) (Math.random() * 61);
                if(rand<=3){
                    itemtype[0]=27;itemnumber[0]=0;
                }else if(rand<=5){
                    itemtype[0]=27;itemnumber[0]=1;
                }else if(rand<=7) {
                    itemtype[0]=27;itemnumber[0]=2;
                }else if(rand<=9) {
                    itemtype[0]=27;itemnumber[0]=3;
                }else if(rand<=10) {
                    itemtype[0]=27;itemnumber[0]=4;
                }else if(rand<=11) {
                    itemtype[0]=27;itemnumber[0]=5;
                }else if(rand<=12) {
                    itemtype[0]=25;itemnumber[0]=2;
                }else if(rand<=13) {
                    itemtype[0]=25;itemnumber[0]=3;
                }else if(rand<=14) {
                    itemtype[0]=22;itemnumber[0]=2;
                }else if(rand<=15) {
                    itemtype[0]=1;itemnumber[0]=4;
                }else if(rand<=18) {
                    itemtype[0]=25;itemnumber[0]=4;
                }else if(rand<=20) {
                    itemtype[0]=1;itemnumber[0]=7;
                }else if(rand<=22) {
                    itemtype[0]=25;itemnumber[0]=4;
                }else if(rand<=24) {
                    itemtype[0]=22;itemnumber[0]=1;
                }else if(rand<=26) {
                    itemtype[0]=11;itemnumber[0]=4;
                }else if(rand<=28) {
                    itemtype[0]=25;itemnumber[0]=6;
                }else if(rand<=30) {
                    itemtype[0]=25;itemnumber[0]=7;
                }else if(rand<=32) {
                    itemtype[0]=22;itemnumber[0]=3;
                }else if(rand<=34) {
                    itemtype[0]=1;itemnumber[0]=9;
                }else if(rand<=36) {
                    itemtype[0]=25;itemnumber[0]=8;
                }else if(rand<=38) {
                    itemtype[0]=22;itemnumber[0]=4;
                }else if(rand<=40) {
                    itemtype[0]=11;itemnumber[0]=5;
                }else if(rand<=42) {
                    itemtype[0]=11;itemnumber[0]=6;
                }else if(rand<=44) {
                    itemtype[0]=1;itemnumber[0]=10;
                }else if(rand<=46) {
                    itemtype[0]=25;itemnumber[0]=9;
                }else if(rand<=48) {
                    itemtype[0]=22;itemnumber[0]=5;
                }else if(rand<=50) {
                    itemtype[0]=11;itemnumber[0]=6;
                }else if(rand<=51) {
                    itemtype[0]=25;itemnumber[0]=10;
                }else if(rand<=52) {
                    itemtype[0]=1;itemnumber[0]=14;
                }else if(rand<=53) {
                    itemtype[0]=25;itemnumber[0]=11;
                }else if(rand<=54) {
                    itemtype[0]=11;itemnumber[0]=8;
                }else if(rand<=55) {
                    itemtype[0]=25;itemnumber[0]=12;
                }else if(rand<=56) {
                    itemtype[0]=11;itemnumber[0]=10;
                }else if(rand<=57) {
                    itemtype[0]=25;itemnumber[0]=13;
                }else if(rand<=58) {
                    itemtype[0]=27;itemnumber[0]=12;
                }else{
                    itemtype[0]=11;itemnumber[0]=8;
                }

            }else if(450>stair){
                // Draw 0 to 63. The else holds 63 only, 1 of 64.
                rand = (int) (Math.random() * 64);
                if(rand<=3){
                    itemtype[0]=27;itemnumber[0]=0;
                }else if(rand<=5){
                    itemtype[0]=27;itemnumber[0]=1;
                }else if(rand<=7) {
                    itemtype[0]=27;itemnumber[0]=2;
                }else if(rand<=9) {
                    itemtype[0]=27;itemnumber[0]=3;
                }else if(rand<=10) {
                    itemtype[0]=27;itemnumber[0]=4;
                }else if(rand<=11) {
                    itemtype[0]=27;itemnumber[0]=5;
                }else if(rand<=12) {
                    itemtype[0]=25;itemnumber[0]=2;
                }else if(rand<=13) {
                    itemtype[0]=25;itemnumber[0]=3;
                }else if(rand<=14) {
                    itemtype[0]=22;itemnumber[0]=2;
                }else if(rand<=15) {
                    itemtype[0]=1;itemnumber[0]=4;
                }else if(rand<=18) {
                    itemtype[0]=25;itemnumber[0]=4;
                }else if(rand<=20) {
                    itemtype[0]=1;itemnumber[0]=7;
                }else if(rand<=22) {
                    itemtype[0]=25;itemnumber[0]=4;
                }else if(rand<=24) {
                    itemtype[0]=22;itemnumber[0]=1;
                }else if(rand<=26) {
                    itemtype[0]=11;itemnumber[0]=4;
                }else if(rand<=28) {
                    itemtype[0]=25;itemnumber[0]=6;
                }else if(rand<=30) {
                    itemtype[0]=25;itemnumber[0]=7;
                }else if(rand<=32) {
                    itemtype[0]=22;itemnumber[0]=3;
                }else if(rand<=34) {
                    itemtype[0]=1;itemnumber[0]=9;
                }else if(rand<=36) {
                    itemtype[0]=25;itemnumber[0]=8;
                }else if(rand<=38) {
                    itemtype[0]=22;itemnumber[0]=4;
                }else if(rand<=40) {
                    itemtype[0]=11;itemnumber[0]=5;
                }else if(rand<=42) {
                    itemtype[0]=11;itemnumber[0]=6;
                }else if(rand<=44) {
                    itemtype[0]=1;itemnumber[0]=10;
                }else if(rand<=46) {
                    itemtype[0]=25;itemnumber[0]=9;
                }else if(rand<=48) {
                    itemtype[0]=22;itemnumber[0]=5;
                }else if(rand<=50) {
                    itemtype[0]=11;itemnumber[0]=6;
                }else if(rand<=51) {
                    itemtype[0]=25;itemnumber[0]=10;
                }else if(rand<=52) {
                    itemtype[0]=1;itemnumber[0]=14;
                }else if(rand<=53) {
                    itemtype[0]=25;itemnumber[0]=11;
                }else if(rand<=54) {
                    itemtype[0]=11;itemnumber[0]=8;
                }else if(rand<=55) {
                    itemtype[0]=25;itemnumber[0]=12;
                }else if(rand<=56) {
                    itemtype[0]=11;itemnumber[0]=10;
                }else if(rand<=57) {
                    itemtype[0]=25;itemnumber[0]=13;
                }else if(rand<=58) {
                    itemtype[0]=11;itemnumber[0]=8;
                }else if(rand<=59) {
                    itemtype[0]=1;itemnumber[0]=16;
                }else if(rand<=60) {
                    itemtype[0]=25;itemnumber[0]=14;
                }else if(rand<=61) {
                    itemtype[0]=11;itemnumber[0]=10;
                }else if(rand<=62) {
                    itemtype[0]=27;itemnumber[0]=12;
                }else{
                    itemtype[0]=11;itemnumber[0]=8;
                }

            }else if(500>stair){
                // Draw 0 to 64. The cutoffs to 62 hold 63 values; the last 2 lead to a second
                // draw.
                rand = (int) (Math.random() * 65);
                if(rand<=3){
                    itemtype[0]=27;itemnumber[0]=0;
                }else if(rand<=5){
                    itemtype[0]=27;itemnumber[0]=1;
                }else if(rand<=7) {
                    itemtype[0]=27;itemnumber[0]=2;
                }else if(rand<=9) {
                    itemtype[0]=27;itemnumber[0]=3;
                }else if(rand<=10) {
                    itemtype[0]=27;itemnumber[0]=4;
                }else if(rand<=11) {
                    itemtype[0]=27;itemnumber[0]=5;
                }else if(rand<=12) {
                    itemtype[0]=25;itemnumber[0]=2;
                }else if(rand<=13) {
                    itemtype[0]=25;itemnumber[0]=3;
                }else if(rand<=14) {
                    itemtype[0]=22;itemnumber[0]=2;
                }else if(rand<=15) {
                    itemtype[0]=1;itemnumber[0]=4;
                }else if(rand<=18) {
                    itemtype[0]=25;itemnumber[0]=4;
                }else if(rand<=20) {
                    itemtype[0]=1;itemnumber[0]=7;
                }else if(rand<=22) {
                    itemtype[0]=25;itemnumber[0]=4;
                }else if(rand<=24) {
                    itemtype[0]=22;itemnumber[0]=1;
                }else if(rand<=26) {
                    itemtype[0]=11;itemnumber[0]=4;
                }else if(rand<=28) {
                    itemtype[0]=25;itemnumber[0]=6;
                }else if(rand<=30) {
                    itemtype[0]=25;itemnumber[0]=7;
                }else if(rand<=32) {
                    itemtype[0]=22;itemnumber[0]=3;
                }else if(rand<=34) {
                    itemtype[0]=1;itemnumber[0]=9;
                }else if(rand<=36) {
                    itemtype[0]=25;itemnumber[0]=8;
                }else if(rand<=38) {
                    itemtype[0]=22;itemnumber[0]=4;
                }else if(rand<=40) {
                    itemtype[0]=11;itemnumber[0]=5;
                }else if(rand<=42) {
                    itemtype[0]=11;itemnumber[0]=6;
                }else if(rand<=44) {
                    itemtype[0]=1;itemnumber[0]=10;
                }else if(rand<=46) {
                    itemtype[0]=25;itemnumber[0]=9;
                }else if(rand<=48) {
                    itemtype[0]=22;itemnumber[0]=5;
                }else if(rand<=50) {
                    itemtype[0]=11;itemnumber[0]=6;
                }else if(rand<=51) {
                    itemtype[0]=25;itemnumber[0]=10;
                }else if(rand<=52) {
                    itemtype[0]=1;itemnumber[0]=14;
                }else if(rand<=53) {
                    itemtype[0]=25;itemnumber[0]=11;
                }else if(rand<=54) {
                    itemtype[0]=11;itemnumber[0]=8;
                }else if(rand<=55) {
                    itemtype[0]=25;itemnumber[0]=12;
                }else if(rand<=56) {
                    itemtype[0]=11;itemnumber[0]=10;
                }else if(rand<=57) {
                    itemtype[0]=25;itemnumber[0]=13;
                }else if(rand<=58) {
                    itemtype[0]=11;itemnumber[0]=8;
                }else if(rand<=59) {
                    itemtype[0]=1;itemnumber[0]=16;
                }else if(rand<=60) {
                    itemtype[0]=25;itemnumber[0]=14;
                }else if(rand<=61) {
                    itemtype[0]=11;itemnumber[0]=10;
                }else if(rand<=62) {
                    itemtype[0]=27;itemnumber[0]=12;
                }else{
                    // Reached only when the outer draw hits 63 or 64, 2 of 65 values. The fresh
                    // draw spans 0 to 99: cutoff 15 covers 16 values, and later bands cover the
                    // gap from the previous cutoff.
                    rand = (int) (Math.random() * 100);
                    if(rand<=15){
                        itemtype[0]=1;itemnumber[0]=17;
                    }else if(rand<=30){
                        itemtype[0]=1;itemnumber[0]=20;
                    }else if(rand<=35) {
                        itemtype[0]=1;itemnumber[0]=21;
                    }else if(rand<=50) {
                        itemtype[0]=11;itemnumber[0]=11;
                    }else if(rand<=60) {
                        itemtype[0]=11;itemnumber[0]=12;
                    }else if(rand<=65) {
                        itemtype[0]=11;itemnumber[0]=13;
                    }else if(rand<=80) {
                        itemtype[0]=25;itemnumber[0]=16;
                    }else if(rand<=85) {
                        itemtype[0]=25;itemnumber[0]=16;
                    }else{
                        // Reached on inner values 86 to 99, 14 of 100. Two outcomes at an even
                        // chance each.
                        rand = (int) (Math.random() * 2);
                        if(rand==0){
                            itemtype[0]=27;itemnumber[0]=6;
                        }else{
                            itemtype[0]=27;itemnumber[0]=7;
                        }
                    }
                }
            }else if(1000>stair){
                // Draw 0 to 65. Cutoffs to 63 hold 64 values; the last 2 lead to a second draw.
                rand = (int) (Math.random() * 66);
                if(rand<=2){
                    itemtype[0]=27;itemnumber[0]=0;
                }else if(rand<=3){
                    itemtype[0]=27;itemnumber[0]=1;
                }else if(rand<=7) {
                    itemtype[0]=27;itemnumber[0]=2;
                }else if(rand<=11) {
                    itemtype[0]=27;itemnumber[0]=3;
                }else if(rand<=13) {
                    itemtype[0]=27;itemnumber[0]=4;
                }else if(rand<=15) {
                    itemtype[0]=27;itemnumber[0]=5;
                }else if(rand<=18) {
                    itemtype[0]=25;itemnumber[0]=4;
                }else if(rand<=20) {
                    itemtype[0]=1;itemnumber[0]=7;
                }else if(rand<=22) {
                    itemtype[0]=25;itemnumber[0]=4;
                }else if(rand<=24) {
                    itemtype[0]=22;itemnumber[0]=1;
                }else if(rand<=26) {
                    itemtype[0]=11;itemnumber[0]=4;
                }else if(rand<=28) {
                    itemtype[0]=25;itemnumber[0]=6;
                }else if(rand<=30) {
                    itemtype[0]=25;itemnumber[0]=7;
                }else if(rand<=32) {
                    itemtype[0]=22;itemnumber[0]=3;
                }else if(rand<=34) {
                    itemtype[0]=1;itemnumber[0]=9;
                }else if(rand<=36) {
                    itemtype[0]=25;itemnumber[0]=8;
                }else if(rand<=38) {
                    itemtype[0]=22;itemnumber[0]=4;
                }else if(rand<=40) {
                    itemtype[0]=11;itemnumber[0]=5;
                }else if(rand<=42) {
                    itemtype[0]=11;itemnumber[0]=6;
                }else if(rand<=44) {
                    itemtype[0]=1;itemnumber[0]=10;
                }else if(rand<=46) {
                    itemtype[0]=25;itemnumber[0]=9;
                }else if(rand<=48) {
                    itemtype[0]=22;itemnumber[0]=5;
                }else if(rand<=50) {
                    itemtype[0]=11;itemnumber[0]=6;
                }else if(rand<=51) {
                    itemtype[0]=25;itemnumber[0]=10;
                }else if(rand<=52) {
                    itemtype[0]=1;itemnumber[0]=14;
                }else if(rand<=53) {
                    itemtype[0]=25;itemnumber[0]=11;
                }else if(rand<=54) {
                    itemtype[0]=11;itemnumber[0]=8;
                }else if(rand<=55) {
                    itemtype[0]=25;itemnumber[0]=12;
                }else if(rand<=56) {
                    itemtype[0]=11;itemnumber[0]=10;
                }else if(rand<=57) {
                    itemtype[0]=25;itemnumber[0]=13;
                }else if(rand<=58) {
                    itemtype[0]=11;itemnumber[0]=8;
                }else if(rand<=59) {
                    itemtype[0]=1;itemnumber[0]=16;
                }else if(rand<=60) {
                    itemtype[0]=25;itemnumber[0]=14;
                }else if(rand<=61) {
                    itemtype[0]=25;itemnumber[0]=15;
                }else if(rand<=62) {
                    itemtype[0]=11;itemnumber[0]=10;
                }else if(rand<=63) {
                    itemtype[0]=27;itemnumber[0]=12;
                }else{
                    // Reached only on outer values 64 and 65, 2 of 66. Same 0 to 99 draw as the
                    // band below 500, with more cutoffs inside it.
                    rand = (int) (Math.random() * 100);
                    if(rand<=15){
                        itemtype[0]=1;itemnumber[0]=17;
                    }else if(rand<=30){
                        itemtype[0]=1;itemnumber[0]=20;
                    }else if(rand<=35) {
                        itemtype[0]=1;itemnumber[0]=21;
                    }else if(rand<=50) {
                        itemtype[0]=11;itemnumber[0]=11;
                    }else if(rand<=60) {
                        itemtype[0]=11;itemnumber[0]=12;
                    }else if(rand<=65) {
                        itemtype[0]=11;itemnumber[0]=13;
                    }else if(rand<=67) {
                        itemtype[0]=11;itemnumber[0]=14;
                    }else if(rand<=68) {
                        itemtype[0]=11;itemnumber[0]=15;
                    }else if(rand<=72) {
                        itemtype[0]=25;itemnumber[0]=16;
                    }else if(rand<=77) {
                        itemtype[0]=25;itemnumber[0]=17;
                    }else if(rand<=81) {
                        itemtype[0]=25;itemnumber[0]=23;
                    }else if(rand<=84) {
                        itemtype[0]=22;itemnumber[0]=6;
                    }else if(rand<=85) {
                        itemtype[0]=22;itemnumber[0]=7;
                    }else{
                        // Reached on inner values 86 to 99; four outcomes at a quarter each.
                        rand = (int) (Math.random() * 4);
                        if(rand==0){
                            itemtype[0]=27;itemnumber[0]=6;
                        }else if(rand==1){
                            itemtype[0]=27;itemnumber[0]=7;
                        }else if(rand==2){
                            itemtype[0]=27;itemnumber[0]=8;
                        }else{
                            itemtype[0]=27;itemnumber[0]=9;
                        }
                    }
                }

            }else if(1500>stair){
                // Draw 0 to 67. Cutoffs to 63 hold 64 values, so the second draw is taken on 4 of
                // 68 (64 to 67).
                rand = (int) (Math.random() * 68);
                if(rand<=2){
                    itemtype[0]=27;itemnumber[0]=0;
                }else if(rand<=3){
                    itemtype[0]=27;itemnumber[0]=1;
                }else if(rand<=7) {
                    itemtype[0]=27;itemnumber[0]=2;
                }else if(rand<=11) {
                    itemtype[0]=27;itemnumber[0]=3;
                }else if(rand<=13) {
                    itemtype[0]=27;itemnumber[0]=4;
                }else if(rand<=15) {
                    itemtype[0]=27;itemnumber[0]=5;
                }else if(rand<=22) {
                    itemtype[0]=1;itemnumber[0]=10;
                }else if(rand<=29) {
                    itemtype[0]=25;itemnumber[0]=9;
                }else if(rand<=36) {
                    itemtype[0]=22;itemnumber[0]=5;
                }else if(rand<=40) {
                    itemtype[0]=11;itemnumber[0]=6;
                }else if(rand<=44) {
                    itemtype[0]=25;itemnumber[0]=10;
                }else if(rand<=46) {
                    itemtype[0]=1;itemnumber[0]=14;
                }else if(rand<=50) {
                    itemtype[0]=25;itemnumber[0]=11;
                }else if(rand<=52) {
                    itemtype[0]=11;itemnumber[0]=8;
                }else if(rand<=54) {
                    itemtype[0]=25;itemnumber[0]=12;
                }else if(rand<=56) {
                    itemtype[0]=11;itemnumber[0]=10;
                }else if(rand<=57) {
                    itemtype[0]=25;itemnumber[0]=13;
                }else if(rand<=58) {
                    itemtype[0]=11;itemnumber[0]=8;
                }else if(rand<=59) {
                    itemtype[0]=1;itemnumber[0]=16;
                }else if(rand<=60) {
                    itemtype[0]=25;itemnumber[0]=14;
                }else if(rand<=61) {
                    itemtype[0]=25;itemnumber[0]=15;
                }else if(rand<=62) {
                    itemtype[0]=11;itemnumber[0]=10;
                }else if(rand<=63) {
                    itemtype[0]=27;itemnumber[0]=12;
                }else{
                    // This inner draw spans 0 to 134, but the listed cutoffs stop at 85, so values
                    // 86 to 134 (49 of 135) fall to the last else and its four-way draw.
                    rand = (int) (Math.random() * 135);
                    if(rand<=10){
                        itemtype[0]=1;itemnumber[0]=21;
                    }else if(rand<=30){
                        itemtype[0]=1;itemnumber[0]=32;
                    }else if(rand<=43) {
                        itemtype[0]=1;itemnumber[0]=36;
                    }else if(rand<=50) {
                        itemtype[0]=11;itemnumber[0]=11;
                    }else if(rand<=60) {
                        itemtype[0]=11;itemnumber[0]=12;
                    }else if(rand<=65) {
                        itemtype[0]=11;itemnumber[0]=13;
                    }else if(rand<=67) {
                        itemtype[0]=11;itemnumber[0]=14;
                    }else if(rand<=68) {
                        itemtype[0]=11;itemnumber[0]=15;
                    }else if(rand<=72) {
                        itemtype[0]=25;itemnumber[0]=16;
                    }else if(rand<=77) {
                        itemtype[0]=25;itemnumber[0]=17;
                    }else if(rand<=81) {
                        itemtype[0]=25;itemnumber[0]=23;
                    }else if(rand<=84) {
                        itemtype[0]=22;itemnumber[0]=6;
                    }else if(rand<=85) {
                        itemtype[0]=22;itemnumber[0]=7;
                    }else{
                        // Four outcomes at a quarter each, shared by every inner value above 85.
                        rand = (int) (Math.random() * 4);
                        if(rand==0){
                            itemtype[0]=27;itemnumber[0]=6;
                        }else if(rand==1){
                            itemtype[0]=27;itemnumber[0]=7;
                        }else if(rand==2){
                            itemtype[0]=27;itemnumber[0]=8;
                        }else{
                            itemtype[0]=27;itemnumber[0]=9;
                        }
                    }
                }

            }else{
                // Draw 0 to 70. Values 63 to 64, 67 to 68 and 69 to 70 each lead to a second draw,
                // while 65 to 66 give a fixed result.
                rand = (int) (Math.random() * 71);
                if(rand<=2){
                    itemtype[0]=27;itemnumber[0]=2;
                }else if(rand<=3){
                    itemtype[0]=27;itemnumber[0]=3;
                }else if(rand<=7) {
                    itemtype[0]=27;itemnumber[0]=4;
                }else if(rand<=11) {
                    itemtype[0]=27;itemnumber[0]=5;
                }else if(rand<=13) {
                    itemtype[0]=27;itemnumber[0]=6;
                }else if(rand<=15) {
                    itemtype[0]=27;itemnumber[0]=7;
                }else if(rand<=22) {
                    itemtype[0]=1;itemnumber[0]=10;
                }else if(rand<=29) {
                    itemtype[0]=25;itemnumber[0]=9;
                }else if(rand<=36) {
                    itemtype[0]=22;itemnumber[0]=5;
                }else if(rand<=40) {
                    itemtype[0]=11;itemnumber[0]=6;
                }else if(rand<=44) {
                    itemtype[0]=25;itemnumber[0]=10;
                }else if(rand<=46) {
                    itemtype[0]=1;itemnumber[0]=14;
                }else if(rand<=50) {
                    itemtype[0]=25;itemnumber[0]=11;
                }else if(rand<=52) {
                    itemtype[0]=11;itemnumber[0]=8;
                }else if(rand<=54) {
                    itemtype[0]=25;itemnumber[0]=12;
                }else if(rand<=56) {
                    itemtype[0]=11;itemnumber[0]=10;
                }else if(rand<=57) {
                    itemtype[0]=25;itemnumber[0]=13;
                }else if(rand<=58) {
                    itemtype[0]=11;itemnumber[0]=8;
                }else if(rand<=59) {
                    itemtype[0]=1;itemnumber[0]=16;
                }else if(rand<=60) {
                    itemtype[0]=25;itemnumber[0]=14;
                }else if(rand<=61) {
                    itemtype[0]=25;itemnumber[0]=15;
                }else if(rand<=62) {
                    itemtype[0]=11;itemnumber[0]=10;
                }else if(rand<=64) {
                    // Reached on outer values 63 and 64. The fresh draw gives 0 to 3, one result
                    // each with an even chance.
                    rand = (int) (Math.random() * 4);
                    if(rand==0){
                        itemtype[0]=27;itemnumber[0]=8;
                    }else if(rand==1){
                        itemtype[0]=27;itemnumber[0]=9;
                    }else if(rand==2){
                        itemtype[0]=27;itemnumber[0]=10;
                    }else{
                        itemtype[0]=27;itemnumber[0]=11;
                    }
                }else if(rand<=66) {
                    itemtype[0]=27;itemnumber[0]=12;
                }else if(rand<=68) {
                    // Reached on 2 of 71 outer values (67 and 68). Its own draw spans 0 to 41; the
                    // last else covers only 41, 1 of 42.
                    rand = (int) (Math.random() * 42);
                    if(rand<=6){
                        // Each of the first five results holds 7 values (0 to 6, 7 to 12 is 6, and
                        // so on), so the share falls as the number rises.
                        itemtype[0]=29;itemnumber[0]=0;
                    }else if(rand<=12) {
                        itemtype[0]=29;itemnumber[0]=1;
                    }else if(rand<=18) {
                        itemtype[0]=29;itemnumber[0]=2;
                    }else if(rand<=24) {
                        itemtype[0]=29;itemnumber[0]=3;
                    }else if(rand<=30) {
                        itemtype[0]=29;itemnumber[0]=4;
                    }else if(rand<=32) {
                        itemtype[0]=29;itemnumber[0]=5;
                    }else if(rand<=34) {
                        itemtype[0]=29;itemnumber[0]=6;
                    }else if(rand<=36) {
                        itemtype[0]=29;itemnumber[0]=7;
                    }else if(rand<=38) {
                        itemtype[0]=29;itemnumber[0]=8;
                    }else if(rand<=39) {
                        itemtype[0]=29;itemnumber[0]=9;
                    }else if(rand<=40) {
                        itemtype[0]=29;itemnumber[0]=10;
                    }else{
                        itemtype[0]=29;itemnumber[0]=11;
                    }
                }else{
                    // This inner draw spans 0 to 94, so the final else holds values 91 to 94, 4 of
                    // 95 outcomes.
                    rand = (int) (Math.random() * 95);
                    if(rand<=10){
                        itemtype[0]=1;itemnumber[0]=21;
                    }else if(rand<=30){
                        itemtype[0]=1;itemnumber[0]=32;
                    }else if(rand<=43) {
                        itemtype[0]=1;itemnumber[0]=36;
                    }else if(rand<=50) {
                        itemtype[0]=11;itemnumber[0]=11;
                    }else if(rand<=60) {
                        itemtype[0]=11;itemnumber[0]=12;
                    }else if(rand<=65) {
                        itemtype[0]=11;itemnumber[0]=13;
                    }else if(rand<=67) {
                        itemtype[0]=11;itemnumber[0]=14;
                    }else if(rand<=68) {
                        itemtype[0]=11;itemnumber[0]=15;
                    }else if(rand<=72) {
                        itemtype[0]=25;itemnumber[0]=16;
                    }else if(rand<=77) {
                        itemtype[0]=25;itemnumber[0]=17;
                    }else if(rand<=81) {
                        itemtype[0]=25;itemnumber[0]=23;
                    }else if(rand<=84) {
                        itemtype[0]=22;itemnumber[0]=6;
                    }else if(rand<=85) {
                        itemtype[0]=22;itemnumber[0]=7;
                    }else if(rand<=90) {
                        itemtype[0]=1;itemnumber[0]=38;
                    }else{
                        itemtype[0]=1;itemnumber[0]=39;
                    }
                }
            }

        }
}
