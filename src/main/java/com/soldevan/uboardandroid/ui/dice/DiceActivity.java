/*
 * Dice screen that shows up to six dice images, lets the user pick how many dice to use and roll
 * them, and renders results pushed back over the Netty connection. User taps go to DiceViewModel
 * as commands, while incoming actions arrive through handle() and are applied on the UI thread.
 * The list of dice ImageViews is the shared state: it must be bound before counts or faces are
 * shown, and its order decides which dice a count hides.
 */
package com.soldevan.uboardandroid.ui.dice;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelLazy;

import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.bean.netty.BaseNettyAction;
import com.soldevan.uboardandroid.bean.netty.response.dice.ResponseDiceAction;
import com.soldevan.uboardandroid.bean.netty.response.dice.ResponseDiceCloseAction;
import com.soldevan.uboardandroid.bean.netty.response.dice.ResponseDiceNumberAction;
import com.soldevan.uboardandroid.databinding.ActivityDiceBinding;
import com.soldevan.uboardandroid.listener.RuntimeTypeMarker;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import java.util.ArrayList;
import java.util.List;

/**骰子的界面Activity */
@RuntimeTypeMarker
public final class DiceActivity extends Hilt_DiceActivity {

  /**
   * Resolved on the first getViewModel(). The store getter ties the instance to this activity's
   * ViewModelStore, and the factory getter picks up the Hilt-backed default factory.
   */
  private final Lazy viewModel = new ViewModelLazy(
        Reflection.getOrCreateKotlinClass(DiceViewModel.class),
        new DiceViewModelStoreGetter(this), new DiceViewModelFactoryGetter(this));

  /**
   * Count last chosen by the user; it starts at 6 and is sent to the ViewModel in initView.
   */
  private int diceCount = 6;

  /**
   * Holds dice1 to dice6 in that order after binding, so indexes here match positions in a result
   * array.
   */
  private final List<ImageView> diceImages = new ArrayList();

  private final void setVisibleDiceCount(int count) {
    // Shows the first count dice and hides the rest. For example, count 3 leaves indexes 0 to 2
    // visible and 3 to 5 gone; count 0 hides all, and six or more shows all.
    int i = diceImages.size();

    for (int j = 0; j < i; ++j) {
      if (j < count) {
        diceImages.get(j).setVisibility(View.VISIBLE);
      } else {
        diceImages.get(j).setVisibility(View.GONE);
      }
    }
  }

  /**
   * 绑定骰子图片视图
   */
  private final void bindDiceImages() {
    // Cleared first because both initView and initData bind. Without it, a second call would
    // append the six views again, and the visibility loop would then hide the dice it had just
    // shown.
    diceImages.clear();
    ImageView dice = ((ActivityDiceBinding)getBinding()).dice1;
    diceImages.add(dice);
    dice = ((ActivityDiceBinding)getBinding()).dice2;
    diceImages.add(dice);
    dice = ((ActivityDiceBinding)getBinding()).dice3;
    diceImages.add(dice);
    dice = ((ActivityDiceBinding)getBinding()).dice4;
    diceImages.add(dice);
    dice = ((ActivityDiceBinding)getBinding()).dice5;
    diceImages.add(dice);
    dice = ((ActivityDiceBinding)getBinding()).dice6;
    diceImages.add(dice);
  }

  /**
   * When isNeedChoice is true, swaps the count button for the choice row and ignores newDiceCount.
   * Otherwise it restores the button, labels it with the count and shows that many dice.
   */
  private final void updateNumberButton(boolean isNeedChoice, int newDiceCount) {
    TextView btnNum;
    if (isNeedChoice) {
      btnNum = ((ActivityDiceBinding)getBinding()).BtnNum;
      btnNum.setVisibility(View.GONE);
      LinearLayout choiceLayout = ((ActivityDiceBinding)getBinding()).llChoicenum;
      choiceLayout.setVisibility(View.VISIBLE);
    } else {
      btnNum = ((ActivityDiceBinding)getBinding()).BtnNum;
      btnNum.setVisibility(View.VISIBLE);
      LinearLayout choiceLayout = ((ActivityDiceBinding)getBinding()).llChoicenum;
      choiceLayout.setVisibility(View.GONE);
      btnNum.setText(String.valueOf(newDiceCount));
      setVisibleDiceCount(newDiceCount);
    }
  }

  /**
   * 设置骰子的图片
   */
  private final void setDiceImageResource(int which, int value) {
    // Values outside 1 to 6 match no case, so that die keeps its previous image.
    switch(value) {
      case 1:
        diceImages.get(which).setImageResource(R.mipmap.a01);
        break;
      case 2:
        diceImages.get(which).setImageResource(R.mipmap.a02);
        break;
      case 3:
        diceImages.get(which).setImageResource(R.mipmap.a03);
        break;
      case 4:
        diceImages.get(which).setImageResource(R.mipmap.a04);
        break;
      case 5:
        diceImages.get(which).setImageResource(R.mipmap.a05);
        break;
      case 6:
        diceImages.get(which).setImageResource(R.mipmap.a06);
        break;
    }
  }

  @Override
  public void initObserver() {
  }

  @Override
  public void initView() {
    // Opens the dice session first, then binds views and sends the starting count of 6.
    getViewModel().openDice();
    bindDiceImages();
    getViewModel().setDiceCount(diceCount);
  }

  @Override
  public void initData() {
    bindDiceImages();
    setTitleRes(R.string.title_dice);
    TextView total = ((ActivityDiceBinding)getBinding()).Total;
    // Shows 36 as the total until the first result replaces it with the real sum.
    total.setText(String.valueOf(36));
    ((ActivityDiceBinding)getBinding()).setHandler(this);
    View view = this.findViewById(R.id.iv_dice_back);
    if (view != null) {
      view.setBackgroundResource(R.mipmap.a_dice_bg);
    }

    view = this.findViewById(R.id.name_content);
    if (view != null) {
      view.setBackgroundResource(R.color.transparent);
    }

    this.setBackArrowStyle();
  }

  /**
   * 点击事件
   */
  @Override
  public void onClick(View v) {
    // Btn1 to Btn6 each store their count, close the choice row and send the count. BtnShake asks
    // for a roll, and BtnNum reopens the choice row without sending anything.
    switch(v.getId()) {
      case R.id.Btn1:
        diceCount = 1;
        updateNumberButton(false, 1);
        getViewModel().setDiceCount(diceCount);
        break;
      case R.id.BtnShake:
        getViewModel().roll();
        break;
      case R.id.Btn2:
        diceCount = 2;
        updateNumberButton(false, 2);
        getViewModel().setDiceCount(diceCount);
        break;
      case R.id.Btn3:
        diceCount = 3;
        updateNumberButton(false, 3);
        getViewModel().setDiceCount(diceCount);
        break;
      case R.id.Btn4:
        diceCount = 4;
        updateNumberButton(false, 4);
        getViewModel().setDiceCount(diceCount);
        break;
      case R.id.Btn5:
        diceCount = 5;
        updateNumberButton(false, 5);
        getViewModel().setDiceCount(diceCount);
        break;
      case R.id.Btn6:
        diceCount = 6;
        updateNumberButton(false, 6);
        getViewModel().setDiceCount(diceCount);
        break;
      case R.id.BtnNum:
        updateNumberButton(true, 0);
    }
  }

  @Override
  protected void onDestroy() {
    // Runs before super.onDestroy, while the ViewModel is still in place. It also fires when the
    // activity is destroyed for a configuration change.
    getViewModel().closeDice();
    super.onDestroy();
  }

  /**
   * 网络数据处理, 在UI线程执行
   */
  @Override
  public void handle(BaseNettyAction action) {
    // Posting is needed because views may only be touched on the UI thread; the captured action
    // must be effectively final.
    runOnUiThread(new Runnable() {
      @Override
      public void run() {
        if (action instanceof ResponseDiceAction) {
          // 获取数据并更新
          int[] numbers = ((ResponseDiceAction)action).values;
          // Visibility follows the length of the result, not diceCount. For example, values {2, 5,
          // 3} show three dice with faces 2, 5 and 3 and a total of 10. The array must hold at
          // most six entries, because each index is used in diceImages.
          setVisibleDiceCount(numbers.length);
          int sum = 0;
          int i = 0;
          for (int j = numbers.length; i < j; ++i) {
            setDiceImageResource(i, numbers[i]);
            sum += numbers[i];
          }

          TextView total = ((ActivityDiceBinding)getBinding()).Total;
          total.setText(String.valueOf(sum));
        } else if (action instanceof ResponseDiceCloseAction) {
          // 关闭界面
          finish();
        } else if (action instanceof ResponseDiceNumberAction) {
          // 单独设置个数
          int number = ((ResponseDiceNumberAction)action).number;
          TextView btnNum = ((ActivityDiceBinding)getBinding()).BtnNum;
          // Only the count label changes here; the visible dice stay as they are until a result or
          // a local choice arrives.
          btnNum.setText(String.valueOf(number));
        }
      }
    });
  }

  /**
   * 快速获取ViewModel方法
   */
  private final DiceViewModel getViewModel() {
    // The first call creates or fetches the ViewModel through the lazy above; later calls return
    // that same instance.
    return (DiceViewModel)this.viewModel.getValue();
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_dice;
  }
}
