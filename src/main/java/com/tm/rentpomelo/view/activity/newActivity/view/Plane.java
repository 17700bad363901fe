/*
 * Base enemy that falls by speed each tick and sweeps sideways between borders taken from the
 * screen size. logic moves it down, marks it dead past the bottom, tracks visibility, then calls
 * moveLogic. setScreenWH must run first, or every border stays 0. Bitmap setup, drawing and
 * release are left empty.
 */
package com.tm.rentpomelo.view.activity.newActivity.view;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;

public class Plane extends PlaneObject {
   private Bitmap boosPlane;
   private Bitmap bossPlane_crazy;//疯狂动画
   private Bitmap boosPlaneBomb;
   protected boolean isVisible;
   protected int speed;
   protected int score;
   //是否是疯狂
   private boolean isCrazy;
   //是否是极限
   private boolean isLimit;
   //运动的方向
   private int direction;
   //定义左右边界
   private float leftBorder,rightBorder;
   //上下边界
   private float upBorder,downBorder;


    public Plane(Resources res) {
        super(res);
        initBitmap();
    }

    @Override
    public void setScreenWH(float screen_width, float screen_height) {
        super.setScreenWH(screen_width, screen_height);
        // Lets half the plane leave either side: width 1080 and object width 200 give borders -100
        // and 980; height 1920 gives downBorder 1280.
        leftBorder=-object_width/2;
        rightBorder = screen_width-object_width/2;
        upBorder =0;
        downBorder=screen_height*2f/3f;

    }

    @Override
    protected void initBitmap() {
    }

    @Override
    public boolean isCollide(Float x, Float y) {
        //敌人在x的左边
        if(object_x<=x&&object_x+object_width<=x){
            return false;
        }
        //敌人在x的右边
        if(x<=object_x){
            return false;
        }
        //敌人在y的上边
        if (object_y<=y&&object_y+object_height<=y){
            return false;
        }
        //敌人在y的下边
        if (y<=object_y){
            return false;
        }
        return true;
    }

    @Override
    public void drawSelf(Canvas canvas) {

    }

    @Override
    public void logic() {
        // Falls until the top edge reaches screen_height, then is marked dead so PlaneView's
        // initObject can revive it.
        if (object_y<screen_height){
            object_y+=speed;
        }else{
            isAlive=false;
        }
        if (object_y+object_height>0){
            isVisible=true;
        }else {
            isVisible=false;
        }
        moveLogic();
    }



    /**
     * Direction codes: 6 right, 5 left, 4 down-right, 2 up-right, 12 left. Normal mode flips
     * between 6 and 5 at the borders; crazy or limit mode turns 6 into 5, then cycles 4, 5, 2, 12
     * and back to 4, each leg ending at a border. Any other value, including the default 0, leaves
     * the plane in place.
     */
    public void moveLogic(){
        if (!isCrazy&&!isLimit){
            if(object_x<rightBorder&&direction==6){
                object_x+=speed;
                if(object_x>=rightBorder){
                    direction=5;
                }
            }
            if(object_x>leftBorder&&direction==5){
                object_x-=speed;
                if(object_x<=leftBorder){
                    direction=6;
                }
            }
        }else {
            if(direction==6){
                direction=5;
            }
            //先向右下移动
            if (object_x<rightBorder&&object_y<downBorder&&direction==4){
                object_x+=speed;
                object_y+=speed;
                if (object_x>=rightBorder||object_y>=downBorder){
                    direction=5;
                }
            }
            if(object_x>leftBorder&&direction==5){
                object_x-=speed;
                if(object_x<=leftBorder){
                    direction=2;
                }
            }
            if(object_x<rightBorder&&object_y>upBorder&&direction==2){
                object_x+=speed;
                object_y-=speed;
                if(object_x>=rightBorder||object_y<=upBorder){
                    direction=12;
                }
            }
            if(object_x>leftBorder&&direction==12){
                object_x-=speed;
                if(object_x<=leftBorder){
                    direction=4;
                }
            }
        }
    }

    @Override
    public void release() {

    }
}
