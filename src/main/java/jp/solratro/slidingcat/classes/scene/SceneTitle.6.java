package jp.solratro.slidingcat.classes.scene;

import jp.solratro.nankarpg.classes.ItemUser;
import jp.solratro.nankarpg.classes.Player;
import jp.solratro.nankarpg.classes.SpecialOfItem;

public class SceneTitle extends Scene {

	private int egoBonusDrop;// エゴが出る確率UP率
	private int optionBonusDrop;// オプションドロップ率UP


	private Player player;
	
	
	// アイテムにエゴ名と特殊効果をランダムに付与する
	public void addSpecialWithItemUser(ItemUser itemUser) {

		// Healing, MP, condition-restore and revive items never get an ego or extra specials, and
		// their name is left unchanged.
		if (itemUser.isCureHpItem() || itemUser.isCureMpItem() || itemUser.isRestoreConditionItem() || itemUser.isRebirthItem()) {
			return;
		}

		String egoName = null;

		int rand = 0;
		// The ego roll passes when egoBonusDrop + 30 exceeds a value in 0..9999, so with no bonus
		// it fires 30 times in 10000 (0.3%); each point of egoBonusDrop adds 0.01%.
		if (egoBonusDrop + 30 > (int) (Math.random() * 10000)) {// 0.3%でエゴ

			SpecialOfItem sp = null;
			rand = (int) (Math.random() * 100);
			// rand in 0..99 decides both the branch and the ego; accessories always take the else
			// branch, as do non-accessories rolling below 30, which then use the ring table below.
			if (rand >= 30 && !itemUser.item.isAccessory()) {

				if (itemUser.item.isWeapon() || itemUser.item.isMagic()) {
					if (40 > rand) {
						egoName = "上質の";
						int maxPower;
						if (itemUser.item.isWeapon()) {
							maxPower = itemUser.getAttackWeapon() / 10;
						} else {
							maxPower = itemUser.getMagicAttackWeapon() / 10;
						}
						// Every maxPower in this method is floored at 10, so low-stat or zero-stat
						// items still get a random range of at least 1..10.
						if (maxPower < 10) {
							maxPower = 10;
						}
						int num1 = (int) (Math.random() * maxPower) + 1;
						if (itemUser.item.isWeapon()) {
							sp = new SpecialOfItem(35, num1);// 攻撃力UP
						} else {
							sp = new SpecialOfItem(41, num1);// 攻撃力UP
						}
						itemUser.addSpecial(sp);
						num1 = (int) (Math.random() * 10) + 1;
						sp = new SpecialOfItem(46, num1);// 必中
						itemUser.addSpecial(sp);
						num1 = (int) (Math.random() * 10) + 1;
						sp = new SpecialOfItem(42, num1);// 必殺
						itemUser.addSpecial(sp);
					} else if (50 > rand) {
						egoName = "極上の";
						int maxPower;
						if (itemUser.item.isWeapon()) {
							maxPower = itemUser.getAttackWeapon() / 10;
						} else {
							maxPower = itemUser.getMagicAttackWeapon() / 10;
						}
						if (maxPower < 10) {
							maxPower = 10;
						}
						int num1 = (int) (Math.random() * maxPower) + maxPower / 2;
						if (itemUser.item.isWeapon()) {
							sp = new SpecialOfItem(35, num1);// 攻撃力UP
						} else {
							sp = new SpecialOfItem(41, num1);// 攻撃力UP
						}
						itemUser.addSpecial(sp);
						num1 = (int) (Math.random() * 10) + 3;
						sp = new SpecialOfItem(46, num1);// 必中
						itemUser.addSpecial(sp);
						num1 = (int) (Math.random() * 10) + 3;
						sp = new SpecialOfItem(42, num1);// 必殺
						itemUser.addSpecial(sp);
					} else if (55 > rand) {
						egoName = "祝福された";
						int maxPower;
						if (itemUser.item.isWeapon()) {
							maxPower = itemUser.getAttackWeapon() / 10;
						} else {
							maxPower = itemUser.getMagicAttackWeapon() / 10;
						}
						if (maxPower < 10) {
							maxPower = 10;
						}
						// The "祝福された" range is maxPower/2 up to 2*maxPower + maxPower/2 - 1; with
						// the floor of 10 that is 5 to 24.
						int num1 = (int) (Math.random() * (maxPower * 2)) + maxPower / 2;
						if (itemUser.item.isWeapon()) {
							sp = new SpecialOfItem(35, num1);// 攻撃力UP
						} else {
							sp = new SpecialOfItem(41, num1);// 攻撃力UP
						}
						itemUser.addSpecial(sp);
						num1 = (int) (Math.random() * 11) + 5;
						sp = new SpecialOfItem(46, num1);// 必中
						itemUser.addSpecial(sp);
						num1 = (int) (Math.random() * 11) + 5;
						sp = new SpecialOfItem(42, num1);// 必殺
						itemUser.addSpecial(sp);
					} else if (60 > rand) {
						egoName = "吸血の";
						int num1 = (int) (Math.random() * 16) + 5;
						sp = new SpecialOfItem(8, num1);// 吸血
						itemUser.addSpecial(sp);
					} else if (65 > rand) {
						egoName = "魔力吸収の";
						int num1 = (int) (Math.random() * 36) + 20;
						sp = new SpecialOfItem(9, num1);// MP吸収
						itemUser.addSpecial(sp);
					} else if (70 > rand) {
						egoName = "必中の";
						int num1 = (int) (Math.random() * 21) + 10;
						sp = new SpecialOfItem(46, num1);// 必中
						itemUser.addSpecial(sp);
					} else if (75 > rand) {
						egoName = "ひっさつの";
						int num1 = (int) (Math.random() * 21) + 10;
						sp = new SpecialOfItem(42, num1);// 必殺
						itemUser.addSpecial(sp);
					} else if (80 > rand) {
						egoName = "つらぬきの";
						int num1 = (int) (Math.random() * 21) + 10;
						sp = new SpecialOfItem(49, num1);// 防御無視
						itemUser.addSpecial(sp);
					} else if (85 > rand) {
						egoName = "はやぶさの";
						int num1 = (int) (Math.random() * 21) + 10;
						sp = new SpecialOfItem(48, num1);
						itemUser.addSpecial(sp);
					} else if (88 > rand) {
						egoName = "さつりくの";
						int num1 = (int) (Math.random() * 31) + 30;
						sp = new SpecialOfItem(48, num1);
						itemUser.addSpecial(sp);
						num1 = (int) (Math.random() * 11) + 5;
						sp = new SpecialOfItem(46, -num1);// 必中
						// The "さつりくの" ego trades a large effect 48 (30..60) for a negative effect
						// 46 of -5..-15, the only place a special is given a negative amount.
						itemUser.addSpecial(sp);
					} else if (93 > rand) {// 攻撃NUお得
						// auma is 0..4, matching the five branches, so sp is always set before
						// addSpecial; adding a branch needs the multiplier raised to match.
						int auma = (int) (Math.random() * 5);
						int num1 = (int) (Math.random() * 14) + 7;
						if (auma == 0) {
							egoName = "へびの";
							sp = new SpecialOfItem(50, num1);// 攻撃MUの種　
						} else if (auma == 1) {
							egoName = "ねむりの";
							sp = new SpecialOfItem(51, num1);// 攻撃SLの種
						} else if (auma == 2) {
							egoName = "凍結の";
							sp = new SpecialOfItem(52, num1);// 攻撃FZの種
						} else if (auma == 3) {
							egoName = "きょうふの";
							sp = new SpecialOfItem(53, num1);// 攻撃FEの種
						} else if (auma == 4) {
							egoName = "ほうかいの";
							sp = new SpecialOfItem(54, num1);// 攻撃DSの種
						}
						itemUser.addSpecial(sp);
					} else if (96 > rand) {// 攻撃BADお得
						// auma is 0..6, one per branch; keep the multiplier equal to the number of
						// branches or sp stays null.
						int auma = (int) (Math.random() * 7);
						int num1 = (int) (Math.random() * 51) + 50;
						if (auma == 0) {
							egoName = "竜殺しの";
							sp = new SpecialOfItem(63, num1);
						} else if (auma == 1) {
							egoName = "亜人狩りの";
							sp = new SpecialOfItem(65, num1);// 攻撃ENの種
						} else if (auma == 2) {
							egoName = "巨人狩りの";
							sp = new SpecialOfItem(64, num1);// 攻撃ATの種
						} else if (auma == 3) {
							egoName = "アニマルキラーの";
							sp = new SpecialOfItem(66, num1);// 攻撃BMの種
						} else if (auma == 4) {
							egoName = "悪魔狩りの";
							sp = new SpecialOfItem(68, num1);// 攻撃DMの種
						} else if (auma == 5) {
							egoName = "アンデッドキラーの";
							sp = new SpecialOfItem(67, num1);// 攻撃UDの種
						} else if (auma == 6) {
							egoName = "ゴッドキラーの";
							sp = new SpecialOfItem(69, num1);// 攻撃GDの種
						}
						itemUser.addSpecial(sp);

					} else {// 攻撃力UP
						int maxPower;
						if (itemUser.item.isWeapon()) {
							maxPower = itemUser.getAttackWeapon() / 5;
						} else {
							maxPower = itemUser.getMagicAttackWeapon() / 5;
						}
						if (maxPower < 10) {
							maxPower = 10;
						}
						// Elemental specials pack the element into the value: 1100000..1500000
						// marks fire, ice, wind, dark and light, and num1 is added on top, so num1
						// must stay below 100000 or it spills into the next element's band.
						int auma = (int) (Math.random() * 5);
						int num1 = (int) (Math.random() * maxPower) + maxPower / 2;
						if (auma == 0) {
							egoName = "炎をまとった";
							sp = new SpecialOfItem(37, 1100000 + num1);// 炎属性　
						} else if (auma == 1) {
							egoName = "氷を吹き出す";
							sp = new SpecialOfItem(37, 1200000 + num1);// 氷属性
						} else if (auma == 2) {
							egoName = "風をまとった";
							sp = new SpecialOfItem(37, 1300000 + num1);// 風属性
						} else if (auma == 3) {
							egoName = "闇に包まれた";
							sp = new SpecialOfItem(37, 1400000 + num1);// 闇属性
						} else if (auma == 4) {
							egoName = "光りを放つ";
							sp = new SpecialOfItem(37, 1500000 + num1);// 光属性
						}
						itemUser.addSpecial(sp);
					}
				} else if (itemUser.item.isArmor() || itemUser.item.isShield()) {
					// Armor and shields share thresholds on rand, which is 30..99 here, so "上質の"
					// covers 30..54 and the reflect egos cover 80..99.
					if (55 > rand) {
						egoName = "上質の";
						if (itemUser.item.isArmor()) {
							int maxPower = itemUser.getDefenceArmor() / 10;
							if (maxPower < 10) {
								maxPower = 10;
							}
							int num1 = (int) (Math.random() * maxPower) + 1;
							sp = new SpecialOfItem(18, num1);// 物理防御
							itemUser.addSpecial(sp);

							maxPower = itemUser.getMagicDefenceArmor() / 10;
							if (maxPower < 10) {
								maxPower = 10;
							}
							num1 = (int) (Math.random() * maxPower) + 1;
							sp = new SpecialOfItem(19, num1);// 魔法防御
							itemUser.addSpecial(sp);
						} else {
							int maxPower = itemUser.getDefenceShield() / 10;
							if (maxPower < 10) {
								maxPower = 10;
							}
							int num1 = (int) (Math.random() * maxPower) + 1;
							sp = new SpecialOfItem(18, num1);// 物理防御
							itemUser.addSpecial(sp);

							maxPower = itemUser.getMagicDefenceShield() / 10;
							if (maxPower < 10) {
								maxPower = 10;
							}
							num1 = (int) (Math.random() * maxPower) + 1;
							sp = new SpecialOfItem(19, num1);// 魔法防御
							itemUser.addSpecial(sp);
						}
					} else if (65 > rand) {
						egoName = "極上の";
						if (itemUser.item.isArmor()) {
							int maxPower = itemUser.getDefenceArmor() / 10;
							if (maxPower < 10) {
								maxPower = 10;
							}
							int num1 = (int) (Math.random() * maxPower) + maxPower / 2;
							sp = new SpecialOfItem(18, num1);// 物理防御
							itemUser.addSpecial(sp);

							maxPower = itemUser.getMagicDefenceArmor() / 10;
							if (maxPower < 10) {
								maxPower = 10;
							}
							num1 = (int) (Math.random() * maxPower) + maxPower / 2;
							sp = new SpecialOfItem(19, num1);// 魔法防御
							itemUser.addSpecial(sp);
						} else {
							int maxPower = itemUser.getDefenceShield() / 10;
							if (maxPower < 10) {
								maxPower = 10;
							}
							int num1 = (int) (Math.random() * maxPower) + maxPower / 2;
							sp = new SpecialOfItem(18, num1);// 物理防御
							itemUser.addSpecial(sp);

							maxPower = itemUser.getMagicDefenceShield() / 10;
							if (maxPower < 10) {
								maxPower = 10;
							}
							num1 = (int) (Math.random() * maxPower) + maxPower / 2;
							sp = new SpecialOfItem(19, num1);// 魔法防御
							itemUser.addSpecial(sp);
						}
					} else if (70 > rand) {
						egoName = "祝福された";
						if (itemUser.item.isArmor()) {
							int maxPower = itemUser.getDefenceArmor() / 10;
							if (maxPower < 10) {
								maxPower = 10;
							}
							int num1 = (int) (Math.random() * (maxPower * 2)) + maxPower / 2;
							sp = new SpecialOfItem(18, num1);// 物理防御
							itemUser.addSpecial(sp);

							maxPower = itemUser.getMagicDefenceArmor() / 10;
							if (maxPower < 10) {
								maxPower = 10;
							}
							num1 = (int) (Math.random() * (maxPower * 2)) + maxPower / 2;
							sp = new SpecialOfItem(19, num1);// 魔法防御
							itemUser.addSpecial(sp);
						} else {
							int maxPower = itemUser.getDefenceShield() / 10;
							if (maxPower < 10) {
								maxPower = 10;
							}
							int num1 = (int) (Math.random() * (maxPower * 2)) + maxPower / 2;
							sp = new SpecialOfItem(18, num1);// 物理防御
							itemUser.addSpecial(sp);

							maxPower = itemUser.getMagicDefenceShield() / 10;
							if (maxPower < 10) {
								maxPower = 10;
							}
							num1 = (int) (Math.random() * (maxPower * 2)) + maxPower / 2;
							sp = new SpecialOfItem(19, num1);// 魔法防御
							itemUser.addSpecial(sp);
						}
					} else if (80 > rand) {
						if (itemUser.item.isArmor()) {
							egoName = "みかわしの";
							int num1 = (int) (Math.random() * 9) + 7;
							sp = new SpecialOfItem(47, num1);
							itemUser.addSpecial(sp);
						} else {
							egoName = "手になじむ";
							int num1 = (int) (Math.random() * 11) + 10;
							sp = new SpecialOfItem(45, num1);// マハカン
							itemUser.addSpecial(sp);
						}
					} else if (90 > rand) {
						egoName = "物理反射の";
						int num1 = (int) (Math.random() * 61) + 40;
						sp = new SpecialOfItem(60, num1);// 物理反射
						itemUser.addSpecial(sp);
					} else {
						egoName = "魔法反射の";
						int num1 = (int) (Math.random() * 61) + 40;
						sp = new SpecialOfItem(61, num1);// 魔法反射
						itemUser.addSpecial(sp);
					}
				}
			} else {
				// リングだったらこっち
				if (rand < 4) {
					egoName = "守護者の";
					int num1 = (int) (Math.random() * 16) + 10;
					sp = new SpecialOfItem(45, num1);// マハカン
					itemUser.addSpecial(sp);

				} else if (rand < 8) {
					egoName = "防衛者の";
					int num1 = (int) (Math.random() * 16) + 10;
					sp = new SpecialOfItem(70, num1);// HPリジェ
					itemUser.addSpecial(sp);

					// Only a weapon or magic item that fell into this table with rand 4..7 also
					// gets a slayer special of 20..50, and its name shows only "防衛者の".
					if (itemUser.item.isWeapon() || itemUser.item.isMagic()) {
						int auma = (int) (Math.random() * 7);
						num1 = (int) (Math.random() * 31) + 20;
						if (auma == 0) {
							sp = new SpecialOfItem(63, num1);
						} else if (auma == 1) {
							sp = new SpecialOfItem(65, num1);// 攻撃ENの種
						} else if (auma == 2) {
							sp = new SpecialOfItem(64, num1);// 攻撃ATの種
						} else if (auma == 3) {
							sp = new SpecialOfItem(66, num1);// 攻撃BMの種
						} else if (auma == 4) {
							sp = new SpecialOfItem(68, num1);// 攻撃DMの種
						} else if (auma == 5) {
							sp = new SpecialOfItem(67, num1);// 攻撃UDの種
						} else if (auma == 6) {
							sp = new SpecialOfItem(69, num1);// 攻撃GDの種
						}
						itemUser.addSpecial(sp);
					}

				} else if (rand < 12) {
					egoName = "エルフの";
					int num1 = (int) (Math.random() * 6) + 10;
					sp = new SpecialOfItem(4, num1);
					itemUser.addSpecial(sp);
					num1 = (int) (Math.random() * 6) + 10;
					sp = new SpecialOfItem(5, num1);
					itemUser.addSpecial(sp);
				} else if (rand < 16) {
					egoName = "ドワーフの";
					int num1 = (int) (Math.random() * 6) + 10;
					sp = new SpecialOfItem(3, num1);
					itemUser.addSpecial(sp);
					num1 = (int) (Math.random() * 6) + 10;
					sp = new SpecialOfItem(2, num1);
					itemUser.addSpecial(sp);
				} else if (rand < 18) {
					egoName = "輝ける";
					// HP and MP egos scale with the current player's max stats at drop time, so
					// player must be set before this method runs.
					int maxPower = player.getMaxHp() / 8;
					if (maxPower < 10) {
						maxPower = 10;
					}
					int num1 = (int) (Math.random() * maxPower) + 20;
					sp = new SpecialOfItem(0, num1);// 最大HPアップ
					itemUser.addSpecial(sp);

					num1 = (int) (Math.random() * 3) + 3;
					sp = new SpecialOfItem(6, num1);// 回復力アップ
					itemUser.addSpecial(sp);
				} else if (rand < 20) {
					egoName = "神託の";
					int maxPower = player.getMaxMp() / 8;
					if (maxPower < 10) {
						maxPower = 10;
					}
					int num1 = (int) (Math.random() * maxPower) + 10;
					sp = new SpecialOfItem(1, num1);// 最大MPアップ
					itemUser.addSpecial(sp);

					num1 = (int) (Math.random() * 3) + 3;
					sp = new SpecialOfItem(7, num1);// 回復力アップ
					itemUser.addSpecial(sp);
				} else if (rand < 23) {
					egoName = "盗賊の";
					int num1 = (int) (Math.random() * 101) + 100;
					sp = new SpecialOfItem(10, num1);// GOLD増加
					itemUser.addSpecial(sp);
				} else if (rand < 26) {
					egoName = "感知の";
					int num1 = (int) (Math.random() * 151) + 100;
					sp = new SpecialOfItem(62, num1);// 感知力アップ
					itemUser.addSpecial(sp);
				} else {

					int auma = (int) (Math.random() * 5);
					int num1 = (int) (Math.random() * 16) + 5;
					if (auma == 0) {
						egoName = "毒耐性の";
						sp = new SpecialOfItem(55, num1);// 毒耐性
					} else if (auma == 1) {
						egoName = "眠り耐性の";
						sp = new SpecialOfItem(56, num1);// 睡眠耐性
					} else if (auma == 2) {
						egoName = "凍結耐性の";
						sp = new SpecialOfItem(57, num1);// 凍結耐性
					} else if (auma == 3) {
						egoName = "恐怖耐性の";
						sp = new SpecialOfItem(58, num1);// 恐怖耐性
					} else if (auma == 4) {
						egoName = "崩壊耐性の";
						sp = new SpecialOfItem(59, num1);// 崩壊耐性
					}
					itemUser.addSpecial(sp);
				}
			}

		}

		// :::::::::エゴ以外の特殊効果の付与リミット数を決める:::::::::::
		int specialLimite = 0;
		// Roll 0..9999 for the number of extra specials; the tiers are checked from rarest down,
		// and each later tier's threshold includes the earlier ones, so with no bonuses the
		// chances are 1% for 4, 3% for 3, 3% for 2, 8% for 1 and 85% for none.
		rand = (int) (Math.random() * 10000);
		// Effect 71 on the player's items adds to the tier thresholds together with
		// optionBonusDrop, weighted x1, x2, x3 and x4 per tier.
		int itemSp = player.getItemSpecialValue(71, false);
		if (100 + itemSp + optionBonusDrop > rand) {
			specialLimite = 4;// 特殊効果の限界数4
			// The name suffix shows the tier: *name* for 4, # for 3, & for 2 and + for 1; the ego,
			// if any, goes in front of the base item name.
			if (egoName == null) {// なければ＊がつく
				itemUser.name = new String("*" + itemUser.item.name + "*");
			} else {
				itemUser.name = new String("*" + egoName + itemUser.item.name + "*");
			}
		} else if (400 + (itemSp + optionBonusDrop) * 2 > rand) {
			specialLimite = 3;// 特殊効果の限界数3
			if (egoName == null) {// なければ＃がつく
				itemUser.name = new String(itemUser.item.name + "#");
			} else {
				itemUser.name = new String(egoName + itemUser.item.name + "#");
			}
		} else if (700 + (itemSp + optionBonusDrop) * 3 > rand) {
			specialLimite = 2;// 特殊効果の限界数2
			if (egoName == null) {// なければ＆がつく
				itemUser.name = new String(itemUser.item.name + "&");
			} else {
				itemUser.name = new String(egoName + itemUser.item.name + "&");
			}
		} else if (1500 + (itemSp + optionBonusDrop) * 4 > rand) {
			specialLimite = 1;// 特殊効果の限界数1
			if (egoName == null) {// なければ＋がつく
				itemUser.name = new String(itemUser.item.name + "+");
			} else {
				itemUser.name = new String(egoName + itemUser.item.name + "+");
			}
		} else {
			// With no extra specials and no ego, itemUser.name is left unchanged.
			if (egoName != null) {// エゴがあれば表示
				itemUser.name = new String(egoName + itemUser.item.name);
			}
		}

		// エゴ以外の特殊効果
		for (int i = 0; i < specialLimite; i++) {

			rand = (int) (Math.random() * 100);
			// Each extra special picks the general table half of the time, and always for
			// accessories; the gear table below needs the item to be a weapon, magic, armor or
			// shield, or nothing is added for that slot.
			if (50 > rand || itemUser.item.isAccessory()) {

				// rand 0..12 matches cases 0..12, so every roll adds exactly one special.
				rand = (int) (Math.random() * 13);
				SpecialOfItem sp = null;
				switch (rand) {
				case 0:
					int num1 = (int) (Math.random() * 15) + 1;
					sp = new SpecialOfItem(3, num1);
					itemUser.addSpecial(sp);
					break;
				case 1:
					num1 = (int) (Math.random() * 15) + 1;
					sp = new SpecialOfItem(4, num1);
					itemUser.addSpecial(sp);
					break;
				case 2:
					num1 = (int) (Math.random() * 15) + 1;
					sp = new SpecialOfItem(2, num1);
					itemUser.addSpecial(sp);
					break;
				case 3:
					num1 = (int) (Math.random() * 15) + 1;
					sp = new SpecialOfItem(5, num1);
					itemUser.addSpecial(sp);
					break;
				case 4:// HP再生
					num1 = (int) (Math.random() * 3) + 1;
					sp = new SpecialOfItem(6, num1);
					itemUser.addSpecial(sp);
					break;
				case 5:// MP再生
					num1 = (int) (Math.random() * 3) + 1;
					sp = new SpecialOfItem(7, num1);
					itemUser.addSpecial(sp);
					break;
				case 6:// GOLD
					num1 = (int) (Math.random() * 200) + 1;
					sp = new SpecialOfItem(10, num1);
					itemUser.addSpecial(sp);
					break;
				case 7:// マハカン
					num1 = (int) (Math.random() * 4) + 1;
					sp = new SpecialOfItem(45, num1);
					itemUser.addSpecial(sp);
					break;
				case 8:// 最大HP
					int maxPower = player.getMaxHp() / 8;
					if (maxPower < 10) {
						maxPower = 10;
					}
					num1 = (int) (Math.random() * maxPower) + 1;
					sp = new SpecialOfItem(0, num1);
					itemUser.addSpecial(sp);
					break;
				case 9:// 最大MP
					maxPower = player.getMaxMp() / 8;
					if (maxPower < 10) {
						maxPower = 10;
					}
					num1 = (int) (Math.random() * maxPower) + 1;
					sp = new SpecialOfItem(1, num1);
					itemUser.addSpecial(sp);
					break;
				case 10:
					num1 = (int) (Math.random() * 200) + 1;
					sp = new SpecialOfItem(62, num1);
					itemUser.addSpecial(sp);
					break;
				case 11:
					num1 = (int) (Math.random() * 10) + 1;
					sp = new SpecialOfItem(70, num1);
					itemUser.addSpecial(sp);
					break;
				case 12:// 耐性
					int auma = (int) (Math.random() * 5);
					num1 = (int) (Math.random() * 10) + 1;
					if (auma == 0) {
						sp = new SpecialOfItem(55, num1);// 毒耐性
					} else if (auma == 1) {
						sp = new SpecialOfItem(56, num1);// 睡眠耐性
					} else if (auma == 2) {
						sp = new SpecialOfItem(57, num1);// 凍結耐性
					} else if (auma == 3) {
						sp = new SpecialOfItem(58, num1);// 恐怖耐性
					} else if (auma == 4) {
						sp = new SpecialOfItem(59, num1);// 崩壊耐性
					}
					itemUser.addSpecial(sp);
					break;

				}

			} else {

				SpecialOfItem sp = null;
				if (itemUser.item.isWeapon() || itemUser.item.isMagic()) {
					// rand 0..9 matches cases 0..9; maxPower and auma are declared in earlier
					// cases and reused in later ones, since a switch shares one scope.
					rand = (int) (Math.random() * 10);
					switch (rand) {
					case 0:
						int maxPower;
						if (itemUser.item.isWeapon()) {
							maxPower = itemUser.getAttackWeapon() / 10;
						} else {
							maxPower = itemUser.getMagicAttackWeapon() / 10;
						}
						if (maxPower < 10) {
							maxPower = 10;
						}
						int num1 = (int) (Math.random() * maxPower) + 1;
						if (itemUser.item.isWeapon()) {
							sp = new SpecialOfItem(35, num1);// 攻撃力UP
						} else {
							sp = new SpecialOfItem(41, num1);// 攻撃力UP
						}
						itemUser.addSpecial(sp);
						break;
					case 1:
						num1 = (int) (Math.random() * 15) + 1;
						sp = new SpecialOfItem(46, num1);// 必中
						itemUser.addSpecial(sp);
						break;
					case 2:
						num1 = (int) (Math.random() * 15) + 1;
						sp = new SpecialOfItem(42, num1);// 必殺
						itemUser.addSpecial(sp);
						break;
					case 3:
						num1 = (int) (Math.random() * 12) + 1;
						sp = new SpecialOfItem(8, num1);// 吸血
						itemUser.addSpecial(sp);
						break;
					case 4:
						num1 = (int) (Math.random() * 30) + 1;
						sp = new SpecialOfItem(9, num1);// MP吸収
						itemUser.addSpecial(sp);
						break;
					case 5:
						num1 = (int) (Math.random() * 15) + 1;
						sp = new SpecialOfItem(49, num1);// 防御無視
						itemUser.addSpecial(sp);
						break;
					case 6:
						num1 = (int) (Math.random() * 15) + 1;
						sp = new SpecialOfItem(48, num1);
						itemUser.addSpecial(sp);
						break;
					case 7:// 攻撃NUお得
						int auma = (int) (Math.random() * 5);
						num1 = (int) (Math.random() * 10) + 1;
						if (auma == 0) {
							sp = new SpecialOfItem(50, num1);// 攻撃MUの種　
						} else if (auma == 1) {
							sp = new SpecialOfItem(51, num1);// 攻撃SLの種
						} else if (auma == 2) {
							sp = new SpecialOfItem(52, num1);// 攻撃FZの種
						} else if (auma == 3) {
							sp = new SpecialOfItem(53, num1);// 攻撃FEの種
						} else if (auma == 4) {
							sp = new SpecialOfItem(54, num1);// 攻撃DSの種
						}
						itemUser.addSpecial(sp);
						break;
					case 8:// 攻撃BADお得
						auma = (int) (Math.random() * 7);
						num1 = (int) (Math.random() * 31) + 20;
						if (auma == 0) {
							sp = new SpecialOfItem(63, num1);
						} else if (auma == 1) {
							sp = new SpecialOfItem(65, num1);// 攻撃ENの種
						} else if (auma == 2) {
							sp = new SpecialOfItem(64, num1);// 攻撃ATの種
						} else if (auma == 3) {
							sp = new SpecialOfItem(66, num1);// 攻撃BMの種
						} else if (auma == 4) {
							sp = new SpecialOfItem(68, num1);// 攻撃DMの種
						} else if (auma == 5) {
							sp = new SpecialOfItem(67, num1);// 攻撃UDの種
						} else if (auma == 6) {
							sp = new SpecialOfItem(69, num1);// 攻撃GDの種
						}
						itemUser.addSpecial(sp);

						break;
					case 9:
						if (itemUser.item.isWeapon()) {
							maxPower = itemUser.getAttackWeapon() / 5;
						} else {
							maxPower = itemUser.getMagicAttackWeapon() / 5;
						}
						if (maxPower < 10) {
							maxPower = 10;
						}
						auma = (int) (Math.random() * 5);
						// Extra elemental bonuses start at 1 rather than maxPower/2, so they are
						// weaker than the ego version at the same attack.
						num1 = (int) (Math.random() * maxPower) + 1;
						if (auma == 0) {
							sp = new SpecialOfItem(37, 1100000 + num1);// 炎属性　
						} else if (auma == 1) {
							sp = new SpecialOfItem(37, 1200000 + num1);// 氷属性
						} else if (auma == 2) {
							sp = new SpecialOfItem(37, 1300000 + num1);// 風属性
						} else if (auma == 3) {
							sp = new SpecialOfItem(37, 1400000 + num1);// 闇属性
						} else if (auma == 4) {
							sp = new SpecialOfItem(37, 1500000 + num1);// 光属性
						}
						itemUser.addSpecial(sp);
						break;

					}
				} else if (itemUser.item.isArmor()) {
					// Armor and shield tables differ only in case 2 (effect 47 for armor, effect
					// 45 for shields) and in which stats feed the defence bonuses.
					rand = (int) (Math.random() * 5);
					switch (rand) {
					case 0:// 物理防御
						int maxPower = itemUser.getDefenceArmor() / 10;
						if (maxPower < 10) {
							maxPower = 10;
						}
						int num1 = (int) (Math.random() * maxPower) + 1;
						sp = new SpecialOfItem(18, num1);
						itemUser.addSpecial(sp);
						break;
					case 1:// 魔法防御
						maxPower = itemUser.getMagicDefenceArmor() / 10;
						if (maxPower < 10) {
							maxPower = 10;
						}
						num1 = (int) (Math.random() * maxPower) + 1;
						sp = new SpecialOfItem(19, num1);
						itemUser.addSpecial(sp);
						break;
					case 2:
						num1 = (int) (Math.random() * 6) + 1;
						sp = new SpecialOfItem(47, num1);
						itemUser.addSpecial(sp);
						break;
					case 3:// 物理反射
						num1 = (int) (Math.random() * 30) + 1;
						sp = new SpecialOfItem(60, num1);
						itemUser.addSpecial(sp);
						break;
					case 4:// 魔法反射
						num1 = (int) (Math.random() * 30) + 1;
						sp = new SpecialOfItem(61, num1);
						itemUser.addSpecial(sp);
						break;

					}
				} else if (itemUser.item.isShield()) {
					rand = (int) (Math.random() * 5);
					switch (rand) {
					case 0:// 物理防御
						int maxPower = itemUser.getDefenceShield() / 10;
						if (maxPower < 10) {
							maxPower = 10;
						}
						int num1 = (int) (Math.random() * maxPower) + 1;
						sp = new SpecialOfItem(18, num1);
						itemUser.addSpecial(sp);
						break;
					case 1:// 魔法防御
						maxPower = itemUser.getMagicDefenceShield() / 10;
						if (maxPower < 10) {
							maxPower = 10;
						}
						num1 = (int) (Math.random() * maxPower) + 1;
						sp = new SpecialOfItem(19, num1);
						itemUser.addSpecial(sp);
						break;
					case 2:// マハカン
						num1 = (int) (Math.random() * 8) + 1;
						sp = new SpecialOfItem(45, num1);
						itemUser.addSpecial(sp);
						break;
					case 3:// 物理反射
						num1 = (int) (Math.random() * 30) + 1;
						sp = new SpecialOfItem(60, num1);
						itemUser.addSpecial(sp);
						break;
					case 4:// 魔法反射
						num1 = (int) (Math.random() * 30) + 1;
						sp = new SpecialOfItem(61, num1);
						itemUser.addSpecial(sp);
						break;

					}
				}
			}
		}

	}
	
}
