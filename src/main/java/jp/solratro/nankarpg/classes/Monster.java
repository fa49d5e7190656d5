/*
 * Defines one enemy for a turn-based battle. The constructor fills its stats from a numbered
 * table, addEgo can strengthen it with one of nine modifiers, and actionBattle plays one enemy
 * turn against a Player. The status counters on the monster (poisonNum, sleepNum, freezeNum,
 * fearNum, crashNum) tick down at the start of each actionBattle call. A positive crashNum also
 * halves what getDefense and getMagicDefense return. A turn may be lost to sleep or freeze, spent
 * on healing, or used for a physical or magic attack whose hit, damage, critical, reflection and
 * status rolls each draw on Math.random.
 */
package jp.solratro.nankarpg.classes;

import javax.microedition.khronos.opengles.GL10;

import jp.solratro.nankarpg.R;
import jp.solratro.slidingcat.classes.TImage;

/**
 * All fields are public and changed in place by actionBattle and addEgo. Because addEgo scales the
 * values the constructor set, it only has an effect after construction, and each further call
 * compounds it.
 */
public class Monster {
	/**
	 * Ego codes 1 to 9 are matched against addEgo's parameter; any other value leaves the monster
	 * unchanged, name included.
	 */
	public static final int MONSTER_EGO_TYPE_CHAMPION = 1;
	public static final int MONSTER_EGO_TYPE_KING = 2;
	public static final int MONSTER_EGO_TYPE_WARRIOR = 3;
	public static final int MONSTER_EGO_TYPE_MAGE = 4;
	public static final int MONSTER_EGO_TYPE_WING = 5;
	public static final int MONSTER_EGO_TYPE_VORPAL = 6;
	public static final int MONSTER_EGO_TYPE_ACCURATE = 7;
	public static final int MONSTER_EGO_TYPE_PRIEST = 8;
	public static final int MONSTER_EGO_TYPE_ALCHEMIST = 9;
	
	
	/**
	 * Monster numbers 1 to 90 each match exactly one branch of the constructor's if-else chain. A
	 * number outside that set matches no branch.
	 */
	public static final int MONSTER_NUMBER_SLIME = 1;
	public static final int MONSTER_NUMBER_BAT = 2;
	public static final int MONSTER_NUMBER_GREEN_SLIME = 3;
	public static final int MONSTER_NUMBER_BAT_BLACK = 4;
	public static final int MONSTER_NUMBER_WIZARD = 5;
	public static final int MONSTER_NUMBER_CRAB = 6;
	public static final int MONSTER_NUMBER_GHOST = 7;
	public static final int MONSTER_NUMBER_SKELTON = 8;
	public static final int MONSTER_NUMBER_CRESCENT = 9;
	public static final int MONSTER_NUMBER_GARGOYLE = 10;
	public static final int MONSTER_NUMBER_IMP = 11;
	public static final int MONSTER_NUMBER_SHYLPH = 12;
	public static final int MONSTER_NUMBER_THIEF = 13;
	public static final int MONSTER_NUMBER_AHRIMAN = 14;
	public static final int MONSTER_NUMBER_GOBURIN = 15;
	public static final int MONSTER_NUMBER_BOMB = 16;
	public static final int MONSTER_NUMBER_FOX = 17;
	public static final int MONSTER_NUMBER_SOLDIER = 18;
	public static final int MONSTER_NUMBER_WITCH = 19;
	public static final int MONSTER_NUMBER_DEATH = 20;
	public static final int MONSTER_NUMBER_CROW = 21;
	public static final int MONSTER_NUMBER_LIZARD = 22;
	public static final int MONSTER_NUMBER_HERMIT = 23;
	public static final int MONSTER_NUMBER_HARPY = 24;
	public static final int MONSTER_NUMBER_SISIMAI = 25;
	public static final int MONSTER_NUMBER_GOLEM = 26;
	public static final int MONSTER_NUMBER_TOTEMPOLE = 27;
	public static final int MONSTER_NUMBER_KNIGHT = 28;
	public static final int MONSTER_NUMBER_SALAMANDER = 29;
	public static final int MONSTER_NUMBER_TROLL = 30;
	public static final int MONSTER_NUMBER_MANTICORE = 31;
	public static final int MONSTER_NUMBER_EVIL_KING = 32;
	public static final int MONSTER_NUMBER_DRAGOON = 33;
	public static final int MONSTER_NUMBER_EVIL_BOOK = 34;
	public static final int MONSTER_NUMBER_CYCLOPS = 35;
	public static final int MONSTER_NUMBER_WYVERN = 36;
	public static final int MONSTER_NUMBER_UNICORN = 37;
	public static final int MONSTER_NUMBER_GARM = 38;
	public static final int MONSTER_NUMBER_DRAGON = 39;
	public static final int MONSTER_NUMBER_VARIANT = 40;
	public static final int MONSTER_NUMBER_CERBERUS = 41;
	public static final int MONSTER_NUMBER_COATL = 42;
	public static final int MONSTER_NUMBER_ANGEL = 43;
	public static final int MONSTER_NUMBER_IMITATION_GOD = 44;
	public static final int MONSTER_NUMBER_SPRIGGANS = 45;
	public static final int MONSTER_NUMBER_WITCH_PLUS = 46;
	public static final int MONSTER_NUMBER_BYAKKO = 47;
	public static final int MONSTER_NUMBER_RICCHI = 48;
	public static final int MONSTER_NUMBER_BAPHOMET = 49;
	public static final int MONSTER_NUMBER_DEVIL = 50;
	public static final int MONSTER_NUMBER_IFRIT = 51;
	public static final int MONSTER_NUMBER_DRAGON_F = 52;
	public static final int MONSTER_NUMBER_SEIRYUU = 53;
	public static final int MONSTER_NUMBER_VALKYRY = 54;
	public static final int MONSTER_NUMBER_ODIN = 55;
	public static final int MONSTER_NUMBER_KING_KILLER = 56;
	public static final int MONSTER_NUMBER_UROBOROS = 57;
	public static final int MONSTER_NUMBER_TITAN = 58;
	public static final int MONSTER_NUMBER_ARK_DAEMON = 59;
	public static final int MONSTER_NUMBER_TILT_DAEMON = 60;
	public static final int MONSTER_NUMBER_FENRIL = 61;
	public static final int MONSTER_NUMBER_MELFEEK = 62;
	public static final int MONSTER_NUMBER_HELL = 63;
	public static final int MONSTER_NUMBER_BELL = 64;
	public static final int MONSTER_NUMBER_PROMINENCE = 65;
	public static final int MONSTER_NUMBER_ABYSS = 66;
	public static final int MONSTER_NUMBER_BAHAMUT = 67;
	public static final int MONSTER_NUMBER_TWINTAIL = 68;
	public static final int MONSTER_NUMBER_HELHEIM = 69;
	public static final int MONSTER_NUMBER_TITANIA = 70;
	public static final int MONSTER_NUMBER_LOKI = 71;
	public static final int MONSTER_NUMBER_SATORI_SLIME = 72;
	public static final int MONSTER_NUMBER_UNDINE = 73;
	public static final int MONSTER_NUMBER_USAGI = 74;
	public static final int MONSTER_NUMBER_DIABOROS = 75;
	public static final int MONSTER_NUMBER_FIRE_GIANT = 76;
	public static final int MONSTER_NUMBER_FROST_GIANT = 77;
	public static final int MONSTER_NUMBER_WITCH_STAR = 78;
	public static final int MONSTER_NUMBER_DARK_LOAD = 79;
	public static final int MONSTER_NUMBER_DRAGON_LOAD = 80;
	public static final int MONSTER_NUMBER_CHALIOT = 81;
	public static final int MONSTER_NUMBER_HEKATONKEIRU = 82;
	public static final int MONSTER_NUMBER_MIZGARUZ_HEBI = 83;
	public static final int MONSTER_NUMBER_FENRIR_PLUS = 84;
	public static final int MONSTER_NUMBER_NISHOGGER = 85;
	public static final int MONSTER_NUMBER_POSEIDON = 86;
	public static final int MONSTER_NUMBER_APOLON = 87;
	public static final int MONSTER_NUMBER_VIRNUS = 88;
	public static final int MONSTER_NUMBER_ASYURA = 89;
	public static final int MONSTER_NUMBER_LUCIFER = 90;
	
	
	
	/**
	 * Display name set by the constructor. addEgo prepends a label and a bullet separator, so
	 * repeated calls stack prefixes.
	 */
	public String name;
	public int level;
	/**
	 * Current hit points. actionBattle lowers them with poison ticks and reflected damage and
	 * raises them by healing up to maxHp; no lower bound is applied in this class.
	 */
	public int hp;
	/**
	 * Set per monster by the constructor and raised by the WING ego.
	 */
	public int avoid;
	/**
	 * Base physical damage. actionBattle adds a spread of -3 to attack/10 + 3 and then subtracts
	 * the player's defense.
	 */
	public int attack;
	public int defence;
	public int magic;
	public int magicDefence;
	/**
	 * Hit points restored when the heal roll succeeds. cureOdds is that roll's chance against a
	 * draw of 0..99, so a value of 0 never heals.
	 */
	public int cure;
	public int cureOdds;
	/**
	 * Hit values are compared, after the player's evasion is subtracted, against a roll of 0..99.
	 * A value of 100 or more therefore still hits every time against low evasion.
	 */
	public int attackHit;
	public int magicHit;
	/**
	 * Chance, out of 100, that a turn uses magic instead of a physical attack; 0 means always
	 * physical.
	 */
	public int magicOdds;
	public int exp;
	/**
	 * Built in each constructor branch and handed its clear call by clear().
	 */
	public TImage image;
	
	/**
	 * Per-monster code set only by the constructor; the values used are 0 and 11 to 15.
	 */
	public int weakPoint;
	
	/**
	 * The treasure fields are set by the constructor. addEgo multiplies treasureOdds, and for the
	 * KING and ALCHEMIST egos adds to it as well.
	 */
	public int treasureType;
	public int treasureNumber;
	public int treasureOdds;
	
	/**
	 * Defaults to 0. Only some constructor branches set it, to values from 63 to 69. addEgo's
	 * parameter of the same name shadows this field, so addEgo never changes it.
	 */
	public int type = 0;
	/**
	 * Each Effect value is the chance, out of 100, that a landed hit inflicts that status, less
	 * the player's matching resist item value. The constructor and addEgo raise the Resist values
	 * together with them.
	 */
	public int poisonEffect = 0;
	public int sleepEffect = 0;
	public int freezeEffect = 0;
	public int fearEffect = 0;
	public int crashEffect = 0;
	public int poisonResist = 0;
	public int sleepResist = 0;
	public int freezeResist = 0;
	public int fearResist = 0;
	public int crashResist = 0;
	/**
	 * Chance, out of 100, to double the damage, less the player's critical-avoid item value. A
	 * physical critical is rolled only when attackCritical is above 0.
	 */
	public int attackCritical = 0;
	public int magicCritical = 0;
	/**
	 * Cap for healing, and the base for the poison tick, which takes 3 to 7 percent of it per
	 * turn.
	 */
	public int maxHp;
	
	/**
	 * Remaining turns of each status on this monster. actionBattle decrements each positive
	 * counter once per call, and a positive crashNum halves both defences.
	 */
	public int poisonNum = 0;
	public int sleepNum = 0;
	public int freezeNum = 0;
	public int fearNum = 0;
	public int crashNum = 0;
	
	/**
	 * Each branch sets one monster's stats, sets hp equal to maxHp, and builds the image with
	 * GL_LINEAR filtering. An unmatched type_ leaves name and image null and all numbers at their
	 * defaults. Only the branches from TWINTAIL onward set critical or status fields; earlier
	 * monsters keep 0 for them.
	 */
	public Monster(int type_){
		// With attack 0, attack/10 + 7 = 7 gives a roll of 0..6, so damage is -3 to 3 minus the
		// player's defense. It only lands damage when that defense value is below 3.
		if(type_ == MONSTER_NUMBER_SLIME){
			name = "スライム";
			level = 1;
			hp = 20;
			maxHp = 20;
			attack = 0;
			attackHit = 70;
			magic = 0;
			magicHit = 0;
			magicOdds = 0;
			cure = 0;
			cureOdds = 0;
			defence = 0;
			magicDefence = -10;
			avoid = 0;
			weakPoint = 0;
			treasureType = 27;
			treasureNumber = 0;
			treasureOdds = 500;
			image = new TImage(R.drawable.sraim, GL10.GL_LINEAR);
			exp = 1;
		}else if(type_ == MONSTER_NUMBER_BAT){
			type = 66;
			name = "流れコウモリ";
			level = 2;
			hp = 15;
			maxHp = 15;
			attack = 1;
			attackHit = 80;
			magic = 0;
			magicHit = 0;
			magicOdds = 0;
			cure = 0;
			cureOdds = 0;
			defence = 0;
			magicDefence = -10;
			avoid = 15;
			weakPoint = 0;
			treasureType = 25;
			treasureNumber = 0;
			treasureOdds = 500;
			image = new TImage(R.drawable.bat, GL10.GL_LINEAR);
			exp = 2;
		}else if(type_ == MONSTER_NUMBER_GREEN_SLIME){
			name = "緑スライム";
			level = 2;
			hp = 25;
			maxHp = 25;
			attack = 2;
			attackHit = 70;
			magic = 0;
			magicHit = 0;
			magicOdds = 0;
			cure = 0;
			cureOdds = 0;
			defence = 2;
			magicDefence = 0;
			avoid = 0;
			weakPoint = 0;
			treasureType = 1;
			treasureNumber = 1;
			treasureOdds = 500;
			image = new TImage(R.drawable.sraim_green, GL10.GL_LINEAR);
			exp = 3;
		}else if(type_ == MONSTER_NUMBER_BAT_BLACK){
			type = 66;
			name = "大将コウモリ";
			level = 3;
			hp = 22;
			maxHp = 22;
			attack = 4;
			attackHit = 80;
			magic = 0;
			magicHit = 0;
			magicOdds = 0;
			cure = 0;
			cureOdds = 0;
			defence = 2;
			magicDefence = -10;
			avoid = 15;
			weakPoint = 0;
			treasureType = 1;
			treasureNumber = 2;
			treasureOdds = 100;
			image = new TImage(R.drawable.bat_black, GL10.GL_LINEAR);
			exp = 4;
		}else if(type_ == MONSTER_NUMBER_WIZARD){
			name = "まほうつかい";
			level = 3;
			hp = 25;
			maxHp = 25;
			attack = 1;
			attackHit = 70;
			magic = 5;
			magicHit = 80;
			magicOdds = 50;
			cure = 0;
			cureOdds = 0;
			defence = 3;
			magicDefence = 8;
			avoid = 0;
			weakPoint = 0;
			treasureType = 11;
			treasureNumber = 0;
			treasureOdds = 3000;
			image = new TImage(R.drawable.wizard, GL10.GL_LINEAR);
			exp = 5;
		}else if(type_ == MONSTER_NUMBER_CRAB){
			name = "兵隊ガ二";
			level = 4;
			hp = 30;
			maxHp = 30;
			attack = 8;
			attackHit = 65;
			magic = 0;
			magicHit = 0;
			magicOdds = 0;
			cure = 0;
			cureOdds = 0;
			defence = 5;
			magicDefence = 0;
			avoid = 15;
			weakPoint = 11;
			treasureType = 1;
			treasureNumber = 3;
			treasureOdds = 500;
			image = new TImage(R.drawable.crab, GL10.GL_LINEAR);
			exp = 7;
		}else if(type_ == MONSTER_NUMBER_GHOST){
			type = 67;
			name = "ゴースト";
			level = 4;
			hp = 25;
			maxHp = 25;
			attack = 6;
			attackHit = 80;
			magic = 0;
			magicHit = 0;
			magicOdds = 0;
			cure = 0;
			cureOdds = 0;
			defence = 7;
			magicDefence = -5;
			avoid = 15;
			weakPoint = 11;
			treasureType = 11;
			treasureNumber = 1;
			treasureOdds = 800;
			image = new TImage(R.drawable.ghost_white, GL10.GL_LINEAR);
			exp = 7;
		}else if(type_ == MONSTER_NUMBER_SKELTON){
			type = 67;
			name = "骨剣士";
			level = 5;
			hp = 40;
			maxHp = 40;
			attack = 10;
			attackHit = 80;
			magic = 0;
			magicHit = 0;
			magicOdds = 0;
			cure = 0;
			cureOdds = 0;
			defence = 7;
			magicDefence = 0;
			avoid = 0;
			weakPoint = 11;
			treasureType = 1;
			treasureNumber = 4;
			treasureOdds = 500;
			image = new TImage(R.drawable.skeleton_w, GL10.GL_LINEAR);
			exp = 9;
		}else if(type_ == MONSTER_NUMBER_CRESCENT){
			name = "月人形";
			level = 5;
			hp = 35;
			maxHp = 35;
			attack = 4;
			attackHit = 80;
			magic = 9;
			magicHit = 80;
			magicOdds = 50;
			cure = 10;
			cureOdds = 15;
			defence = 5;
			magicDefence = 6;
			avoid = 5;
			weakPoint = 13;
			treasureType = 11;
			treasureNumber = 2;
			treasureOdds = 800;
			image = new TImage(R.drawable.crescent, GL10.GL_LINEAR);
			exp = 9;
		}else if(type_ == MONSTER_NUMBER_GARGOYLE){
			type = 68;
			name = "ガーゴイル";
			level = 8;
			hp = 80;
			maxHp = 80;
			attack = 12;
			attackHit = 75;
			magic = 0;
			magicHit = 0;
			magicOdds = 0;
			cure = 0;
			cureOdds = 0;
			defence = 7;
			magicDefence = 4;
			avoid = 5;
			weakPoint = 13;
			treasureType = 11;
			treasureNumber = 4;
			treasureOdds = 800;
			image = new TImage(R.drawable.gargoyle, GL10.GL_LINEAR);
			exp = 10;
		}else if(type_ == MONSTER_NUMBER_IMP){
			type = 68;
			name = "インプ";
			level = 7;
			hp = 50;
			maxHp = 50;
			attack = 11;
			attackHit = 70;
			magic = 0;
			magicHit = 0;
			magicOdds = 0;
			cure = 0;
			cureOdds = 0;
			defence = 6;
			magicDefence = 5;
			avoid = 10;
			weakPoint = 13;
			treasureType = 1;
			treasureNumber = 5;
			treasureOdds = 500;
			image = new TImage(R.drawable.impbk, GL10.GL_LINEAR);
			exp = 10;
		}else if(type_ == MONSTER_NUMBER_SHYLPH){
			name = "風の妖精";
			level = 7;
			hp = 45;
			maxHp = 45;
			attack = 9;
			attackHit = 70;
			magic = 13;
			magicHit = 80;
			magicOdds = 45;
			cure = 0;
			cureOdds = 0;
			defence = 4;
			magicDefence = 5;
			avoid = 15;
			weakPoint = 11;
			treasureType = 11;
			treasureNumber = 3;
			treasureOdds = 300;
			image = new TImage(R.drawable.shylph, GL10.GL_LINEAR);
			exp = 10;
		}else if(type_ == MONSTER_NUMBER_THIEF){
			type = 68;
			name = "悪魔怪盗";
			level = 8;
			hp = 55;
			maxHp = 55;
			attack = 14;
			attackHit = 100;
			magic = 0;
			magicHit = 0;
			magicOdds = 0;
			cure = 0;
			cureOdds = 0;
			defence = 8;
			magicDefence = 4;
			avoid = 20;
			weakPoint = 15;
			treasureType = 1;
			treasureNumber = 6;
			treasureOdds = 300;
			image = new TImage(R.drawable.thief, GL10.GL_LINEAR);
			exp = 10;
		}else if(type_ == MONSTER_NUMBER_AHRIMAN){
			name = "アーリマン";
			level = 9;
			hp = 60;
			maxHp = 60;
			attack = 9;
			attackHit = 80;
			magic = 15;
			magicHit = 80;
			magicOdds = 40;
			cure = 0;
			cureOdds = 0;
			defence = 8;
			magicDefence = 8;
			avoid = 10;
			weakPoint = 13;
			treasureType = 11;
			treasureNumber = 5;
			treasureOdds = 500;
			image = new TImage(R.drawable.ahriman, GL10.GL_LINEAR);
			exp = 11;
		}else if(type_ == MONSTER_NUMBER_GOBURIN){
			type = 68;
			name = "悪魔兵士";
			level = 9;
			hp = 70;
			maxHp = 70;
			attack = 17;
			attackHit = 80;
			magic = 0;
			magicHit = 0;
			magicOdds = 0;
			cure = 0;
			cureOdds = 0;
			defence = 9;
			magicDefence = -5;
			avoid = 0;
			weakPoint = 15;
			treasureType = 25;
			treasureNumber = 5;
			treasureOdds = 1000;
			image = new TImage(R.drawable.goburin, GL10.GL_LINEAR);
			exp = 10;
		}else if(type_ == MONSTER_NUMBER_BOMB){
			name = "炎の精霊";
			level = 10;
			hp = 80;
			maxHp = 80;
			attack = 12;
			attackHit = 75;
			magic = 16;
			magicHit = 80;
			magicOdds = 50;
			cure = 0;
			cureOdds = 0;
			defence = 9;
			magicDefence = 9;
			avoid = 5;
			weakPoint = 12;
			treasureType = 1;
			treasureNumber = 8;
			treasureOdds = 400;
			image = new TImage(R.drawable.bomb, GL10.GL_LINEAR);
			exp = 12;
		}else if(type_ == MONSTER_NUMBER_FOX){
			type = 66;
			name = "おばけぎつね";
			level = 10;
			hp = 85;
			maxHp = 85;
			attack = 18;
			attackHit = 90;
			magic = 0;
			magicHit = 0;
			magicOdds = 0;
			cure = 0;
			cureOdds = 0;
			defence = 10;
			magicDefence = 4;
			avoid = 5;
			weakPoint = 0;
			treasureType = 22;
			treasureNumber = 3;
			treasureOdds = 700;
			image = new TImage(R.drawable.fox, GL10.GL_LINEAR);
			exp = 13;
		}else if(type_ == MONSTER_NUMBER_SOLDIER){
			name = "このえへい";
			level = 11;
			hp = 90;
			maxHp = 90;
			attack = 25;
			attackHit = 70;
			magic = 0;
			magicHit = 0;
			magicOdds = 0;
			cure = 0;
			cureOdds = 0;
			defence = 10;
			magicDefence = 0;
			avoid = 0;
			weakPoint = 12;
			treasureType = 1;
			treasureNumber = 11;
			treasureOdds = 500;
			image = new TImage(R.drawable.soldier, GL10.GL_LINEAR);
			exp = 14;
		}else if(type_ == MONSTER_NUMBER_WITCH){
			name = "ウィッチ";
			level = 11;
			hp = 65;
			maxHp = 65;
			attack = 6;
			attackHit = 70;
			magic = 18;
			magicHit = 85;
			magicOdds = 50;
			cure = 0;
			cureOdds = 0;
			defence = 9;
			magicDefence = 9;
			avoid = 0;
			weakPoint = 0;
			treasureType = 11;
			treasureNumber = 7;
			treasureOdds = 500;
			image = new TImage(R.drawable.witch, GL10.GL_LINEAR);
			exp = 14;
		}else if(type_ == MONSTER_NUMBER_DEATH){
			type = 67;
			name = "デス";
			level = 14;
			hp = 174;
			maxHp = 174;
			attack = 25;
			attackHit = 80;
			magic = 18;
			magicHit = 80;
			magicOdds = 50;
			cure = 0;
			cureOdds = 0;
			defence = 12;
			magicDefence = 12;
			avoid = 8;
			weakPoint = 15;
			treasureType = 1;
			treasureNumber = 12;
			treasureOdds = 744;
			image = new TImage(R.drawable.kill, GL10.GL_LINEAR);
			exp = 14;
		}else if(type_ == MONSTER_NUMBER_CROW){
			name = "地獄のカラス";
			level = 12;
			hp = 100;
			maxHp = 100;
			attack = 25;
			attackHit = 85;
			magic = 0;
			magicHit = 0;
			magicOdds = 0;
			cure = 0;
			cureOdds = 0;
			defence = 10;
			magicDefence = 0;
			avoid = 10;
			weakPoint = 13;
			treasureType = 25;
			treasureNumber = 11;
			treasureOdds = 700;
			image = new TImage(R.drawable.crowbk, GL10.GL_LINEAR);
			exp = 15;
		}else if(type_ == MONSTER_NUMBER_LIZARD){
			name = "リザード";
			level = 12;
			hp = 120;
			maxHp = 120;
			attack = 30;
			attackHit = 70;
			magic = 0;
			magicHit = 0;
			magicOdds = 0;
			cure = 0;
			cureOdds = 0;
			defence = 18;
			magicDefence = 0;
			avoid = 0;
			weakPoint = 11;
			treasureType = 1;
			treasureNumber = 13;
			treasureOdds = 800;
			image = new TImage(R.drawable.lizard, GL10.GL_LINEAR);
			exp = 15;
		}else if(type_ == MONSTER_NUMBER_HERMIT){
			type = 65;
			name = "ハーミット";
			level = 13;
			hp = 110;
			maxHp = 110;
			attack = 15;
			attackHit = 70;
			magic = 23;
			magicHit = 90;
			magicOdds = 60;
			cure = 0;
			cureOdds = 0;
			defence = 14;
			magicDefence = 14;
			avoid = 0;
			weakPoint = 0;
			treasureType = 11;
			treasureNumber = 9;
			treasureOdds = 800;
			image = new TImage(R.drawable.hermit, GL10.GL_LINEAR);
			exp = 16;
		}else if(type_ == MONSTER_NUMBER_HARPY){
			name = "ハルピュイア";
			level = 13;
			hp = 140;
			maxHp = 140;
			attack = 30;
			attackHit = 90;
			magic = 0;
			magicHit = 0;
			magicOdds = 0;
			cure = 0;
			cureOdds = 0;
			defence = 17;
			magicDefence = 0;
			avoid = 12;
			weakPoint = 13;
			treasureType = 1;
			treasureNumber = 15;
			treasureOdds = 1000;
			image = new TImage(R.drawable.eriel, GL10.GL_LINEAR);
			exp = 16;
		}else if(type_ == MONSTER_NUMBER_SISIMAI){
			name = "超ししまい";
			level = 13;
			hp = 165;
			maxHp = 165;
			attack = 32;
			attackHit = 80;
			magic = 0;
			magicHit = 0;
			magicOdds = 0;
			cure = 0;
			cureOdds = 0;
			defence = 17;
			magicDefence = 0;
			avoid = 0;
			weakPoint = 13;
			treasureType = 1;
			treasureNumber = 16;
			treasureOdds = 800;
			image = new TImage(R.drawable.sisimai, GL10.GL_LINEAR);
			exp = 16;
		}else if(type_ == MONSTER_NUMBER_GOLEM){
			type = 65;
			name = "ゴーレム";
			level = 14;
			hp = 160;
			maxHp = 160;
			attack = 38;
			attackHit = 75;
			magic = 0;
			magicHit = 0;
			magicOdds = 0;
			cure = 0;
			cureOdds = 0;
			defence = 40;
			magicDefence = 0;
			avoid = 0;
			weakPoint = 0;
			treasureType = 1;
			treasureNumber = 18;
			treasureOdds = 700;
			image = new TImage(R.drawable.mini_golem_w, GL10.GL_LINEAR);
			exp = 17;
		}else if(type_ == MONSTER_NUMBER_TOTEMPOLE){
			name = "マジカルトーテム";
			level = 14;
			hp = 150;
			maxHp = 150;
			attack = 18;
			attackHit = 70;
			magic = 28;
			magicHit = 85;
			magicOdds = 60;
			cure = 40;
			cureOdds = 15;
			defence = 18;
			magicDefence = 18;
			avoid = 0;
			weakPoint = 11;
			treasureType = 11;
			treasureNumber = 11;
			treasureOdds = 700;
			image = new TImage(R.drawable.totempole, GL10.GL_LINEAR);
			exp = 17;
		}else if(type_ == MONSTER_NUMBER_KNIGHT){
			name = "しんえいたい";
			level = 15;
			hp = 200;
			maxHp = 200;
			attack = 45;
			attackHit = 80;
			magic = 0;
			magicHit = 0;
			magicOdds = 0;
			cure = 0;
			cureOdds = 0;
			defence = 32;
			magicDefence = 10;
			avoid = 0;
			weakPoint = 12;
			treasureType = 1;
			treasureNumber = 19;
			treasureOdds = 900;
			image = new TImage(R.drawable.knight, GL10.GL_LINEAR);
			exp = 18;
		}else if(type_ == MONSTER_NUMBER_SALAMANDER){
			name = "サラマンダー";
			level = 15;
			hp = 170;
			maxHp = 170;
			attack = 25;
			attackHit = 70;
			magic = 34;
			magicHit = 85;
			magicOdds = 60;
			cure = 0;
			cureOdds = 0;
			defence = 22;
			magicDefence = 22;
			avoid = 0;
			weakPoint = 12;
			treasureType = 25;
			treasureNumber = 15;
			treasureOdds = 700;
			image = new TImage(R.drawable.salamander, GL10.GL_LINEAR);
			exp = 18;
		}else if(type_ == MONSTER_NUMBER_TROLL){
			type = 65;
			name = "トロル";
			level = 16;
			hp = 250;
			maxHp = 250;
			attack = 50;
			attackHit = 70;
			magic = 0;
			magicHit = 0;
			magicOdds = 0;
			cure = 0;
			cureOdds = 0;
			defence = 28;
			magicDefence = -15;
			avoid = 0;
			weakPoint = 11;
			treasureType = 1;
			treasureNumber = 22;
			treasureOdds = 700;
			image = new TImage(R.drawable.troll, GL10.GL_LINEAR);
			exp = 18;
		}else if(type_ == MONSTER_NUMBER_MANTICORE){
			name = "マンティコア";
			level = 16;
			hp = 220;
			maxHp = 220;
			attack = 42;
			attackHit = 75;
			magic = 30;
			magicHit = 85;
			magicOdds = 50;
			cure = 30;
			cureOdds = 10;
			defence = 30;
			magicDefence = 15;
			avoid = 0;
			weakPoint = 15;
			treasureType = 1;
			treasureNumber = 23;
			treasureOdds = 800;
			image = new TImage(R.drawable.manticore, GL10.GL_LINEAR);
			exp = 18;
		}else if(type_ == MONSTER_NUMBER_EVIL_KING){
			type = 65;
			name = "魔王";
			level = 20;
			hp = 350;
			maxHp = 350;
			attack = 38;
			attackHit = 80;
			magic = 40;
			magicHit = 85;
			magicOdds = 50;
			cure = 35;
			cureOdds = 10;
			defence = 35;
			magicDefence = 18;
			avoid = 0;
			weakPoint = 15;
			treasureType = 11;
			treasureNumber = 16;
			treasureOdds = 900;
			image = new TImage(R.drawable.vampire, GL10.GL_LINEAR);
			exp = 25;
		}else if(type_ == MONSTER_NUMBER_DRAGOON){
			type = 65;
			name = "りゅうきへい";
			level = 17;
			hp = 250;
			maxHp = 250;
			attack = 55;
			attackHit = 80;
			magic = 0;
			magicHit = 0;
			magicOdds = 0;
			cure = 0;
			cureOdds = 0;
			defence = 40;
			magicDefence = 12;
			avoid = 5;
			weakPoint = 0;
			treasureType = 1;
			treasureNumber = 23;
			treasureOdds = 700;
			image = new TImage(R.drawable.dragoon, GL10.GL_LINEAR);
			exp = 19;
		}else if(type_ == MONSTER_NUMBER_EVIL_BOOK){
			name = "イービルブック";
			level = 17;
			hp = 200;
			maxHp = 200;
			attack = 32;
			attackHit = 70;
			magic = 37;
			magicHit = 80;
			magicOdds = 55;
			cure = 0;
			cureOdds = 0;
			defence = 30;
			magicDefence = 35;
			avoid = 0;
			weakPoint = 11;
			treasureType = 11;
			treasureNumber = 14;
			treasureOdds = 700;
			image = new TImage(R.drawable.book2, GL10.GL_LINEAR);
			exp = 19;
		}else if(type_ == MONSTER_NUMBER_CYCLOPS){
			type = 64;
			name = "サイクロプス";
			level = 18;
			hp = 280;
			maxHp = 280;
			attack = 60;
			attackHit = 70;
			magic = 38;
			magicHit = 80;
			magicOdds = 45;
			cure = 0;
			cureOdds = 0;
			defence = 40;
			magicDefence = 10;
			avoid = 0;
			weakPoint = 11;
			treasureType = 25;
			treasureNumber = 16;
			treasureOdds = 700;
			image = new TImage(R.drawable.cyclops, GL10.GL_LINEAR);
			exp = 20;
		}else if(type_ == MONSTER_NUMBER_WYVERN){
			type = 63;
			name = "ワイバーン";
			level = 18;
			hp = 265;
			maxHp = 265;
			attack = 55;
			attackHit = 85;
			magic = 32;
			magicHit = 85;
			magicOdds = 30;
			cure = 0;
			cureOdds = 0;
			defence = 45;
			magicDefence = 12;
			avoid = 10;
			weakPoint = 13;
			treasureType = 1;
			treasureNumber = 24;
			treasureOdds = 600;
			image = new TImage(R.drawable.wyvern, GL10.GL_LINEAR);
			exp = 20;
		}else if(type_ == MONSTER_NUMBER_UNICORN){
			type = 66;
			name = "ユニコーン";
			level = 18;
			hp = 225;
			maxHp = 225;
			attack = 35;
			attackHit = 70;
			magic = 37;
			magicHit = 85;
			magicOdds = 60;
			cure = 50;
			cureOdds = 15;
			defence = 30;
			magicDefence = 35;
			avoid = 0;
			weakPoint = 14;
			treasureType = 11;
			treasureNumber = 15;
			treasureOdds = 600;
			image = new TImage(R.drawable.unicorn, GL10.GL_LINEAR);
			exp = 20;
		}else if(type_ == MONSTER_NUMBER_GARM){
			type = 66;
			name = "ガルム";
			level = 19;
			hp = 265;
			maxHp = 265;
			attack = 65;
			attackHit = 90;
			magic = 0;
			magicHit = 0;
			magicOdds = 0;
			cure = 0;
			cureOdds = 0;
			defence = 45;
			magicDefence = 15;
			avoid = 12;
			weakPoint = 15;
			treasureType = 1;
			treasureNumber = 25;
			treasureOdds = 550;
			image = new TImage(R.drawable.garm, GL10.GL_LINEAR);
			exp = 21;
		}else if(type_ == MONSTER_NUMBER_DRAGON){
			type = 63;
			name = "ドラゴン";
			level = 18;
			hp = 350;
			maxHp = 350;
			attack = 75;
			attackHit = 70;
			magic = 40;
			magicHit = 70;
			magicOdds = 30;
			cure = 0;
			cureOdds = 0;
			defence = 50;
			magicDefence = 15;
			avoid = 0;
			weakPoint = 12;
			treasureType = 22;
			treasureNumber = 8;
			treasureOdds = 550;
			image = new TImage(R.drawable.dragon, GL10.GL_LINEAR);
			exp = 21;
		}else if(type_ == MONSTER_NUMBER_VARIANT){
			type = 65;
			name = "いくうかんの使者";
			level = 24;
			hp = 550;
			maxHp = 550;
			attack = 70;
			attackHit = 80;
			magic = 50;
			magicHit = 75;
			magicOdds = 30;
			cure = 0;
			cureOdds = 0;
			defence = 60;
			magicDefence = 35;
			avoid = 0;
			weakPoint = 13;
			treasureType = 25;
			treasureNumber = 18;
			treasureOdds = 800;
			image = new TImage(R.drawable.satori, GL10.GL_LINEAR);
			exp = 30;
		}else if(type_ == MONSTER_NUMBER_CERBERUS){
			type = 66;
			name = "ケルベロス";
			level = 20;
			hp = 295;
			maxHp = 295;
			attack = 80;
			attackHit = 85;
			magic = 0;
			magicHit = 0;
			magicOdds = 0;
			cure = 0;
			cureOdds = 0;
			defence = 65;
			magicDefence = 22;
			avoid = 5;
			weakPoint = 15;
			treasureType = 25;
			treasureNumber = 19;
			treasureOdds = 500;
			image = new TImage(R.drawable.cerberus, GL10.GL_LINEAR);
			exp = 24;
		}else if(type_ == MONSTER_NUMBER_COATL){
			type = 63;
			name = "コアトル";
			level = 20;
			hp = 225;
			maxHp = 225;
			attack = 35;
			attackHit = 70;
			magic = 42;
			magicHit = 85;
			magicOdds = 70;
			cure = 0;
			cureOdds = 0;
			defence = 30;
			magicDefence = 35;
			avoid = 15;
			weakPoint = 14;
			treasureType = 11;
			treasureNumber = 17;
			treasureOdds = 500;
			image = new TImage(R.drawable.coatl, GL10.GL_LINEAR);
			exp = 24;
		}else if(type_ == MONSTER_NUMBER_ANGEL){
			type = 65;
			name = "にせ天使";
			level = 20;
			hp = 255;
			maxHp = 255;
			attack = 58;
			attackHit = 80;
			magic = 40;
			magicHit = 80;
			magicOdds = 50;
			cure = 100;
			cureOdds = 15;
			defence = 45;
			magicDefence = 35;
			avoid = 5;
			weakPoint = 14;
			treasureType = 1;
			treasureNumber = 26;
			treasureOdds = 500;
			image = new TImage(R.drawable.angel, GL10.GL_LINEAR);
			exp = 24;
		}else if(type_ == MONSTER_NUMBER_IMITATION_GOD){
			type = 65;
			name = "いつわりのかみ";
			level = 30;
			hp = 800;
			maxHp = 800;
			attack = 80;
			attackHit = 80;
			magic = 50;
			magicHit = 75;
			magicOdds = 30;
			cure = 150;
			cureOdds = 10;
			defence = 60;
			magicDefence = 35;
			avoid = 0;
			weakPoint = 15;
			treasureType = 1;
			treasureNumber = 30;
			treasureOdds = 300;
			image = new TImage(R.drawable.exorcist2, GL10.GL_LINEAR);
			exp = 40;
		}else if(type_ == MONSTER_NUMBER_SPRIGGANS){
			type = 64;
			name = "スプリガン";
			level = 21;
			hp = 315;
			maxHp = 315;
			attack = 90;
			attackHit = 70;
			magic = 0;
			magicHit = 0;
			magicOdds = 0;
			cure = 0;
			cureOdds = 0;
			defence = 70;
			magicDefence = 20;
			avoid = 0;
			weakPoint = 0;
			treasureType = 25;
			treasureNumber = 20;
			treasureOdds = 500;
			image = new TImage(R.drawable.spriggans, GL10.GL_LINEAR);
			exp = 30;
		}else if(type_ == MONSTER_NUMBER_WITCH_PLUS){
			name = "ウィッチ+";
			level = 21;
			hp = 245;
			maxHp = 245;
			attack = 40;
			attackHit = 70;
			magic = 47;
			magicHit = 90;
			magicOdds = 65;
			cure = 0;
			cureOdds = 0;
			defence = 32;
			magicDefence = 40;
			avoid = 0;
			weakPoint = 0;
			treasureType = 1;
			treasureNumber = 31;
			treasureOdds = 400;
			image = new TImage(R.drawable.little_witch, GL10.GL_LINEAR);
			exp = 30;
		}else if(type_ == MONSTER_NUMBER_BYAKKO){
			type = 66;
			name = "びゃっこ";
			level = 22;
			hp = 345;
			maxHp = 345;
			attack = 98;
			attackHit = 85;
			magic = 0;
			magicHit = 0;
			magicOdds = 0;
			cure = 0;
			cureOdds = 0;
			defence = 75;
			magicDefence = 25;
			avoid = 0;
			weakPoint = 11;
			treasureType = 1;
			treasureNumber = 27;
			treasureOdds = 400;
			image = new TImage(R.drawable.byakko, GL10.GL_LINEAR);
			exp = 35;
		}else if(type_ == MONSTER_NUMBER_RICCHI){
			type = 67;
			name = "リッチ";
			level = 22;
			hp = 305;
			maxHp = 305;
			attack = 40;
			attackHit = 70;
			magic = 50;
			magicHit = 85;
			magicOdds = 75;
			cure = 0;
			cureOdds = 0;
			defence = 35;
			magicDefence = 45;
			avoid = 0;
			weakPoint = 15;
			treasureType = 11;
			treasureNumber = 19;
			treasureOdds = 300;
			image = new TImage(R.drawable.ricchi, GL10.GL_LINEAR);
			exp = 35;
		}else if(type_ == MONSTER_NUMBER_BAPHOMET){
			type = 68;
			name = "バフォメット";
			level = 23;
			hp = 525;
			maxHp = 525;
			attack = 102;
			attackHit = 85;
			magic = 0;
			magicHit = 0;
			magicOdds = 0;
			cure = 0;
			cureOdds = 0;
			defence = 78;
			magicDefence = 25;
			avoid = 0;
			weakPoint = 0;
			treasureType = 1;
			treasureNumber = 28;
			treasureOdds = 400;
			image = new TImage(R.drawable.baphomet, GL10.GL_LINEAR);
			exp = 40;
		}else if(type_ == MONSTER_NUMBER_DEVIL){
			type = 68;
			name = "グレートデーモン";
			level = 23;
			hp = 580;
			maxHp = 580;
			attack = 98;
			attackHit = 80;
			magic = 57;
			magicHit = 80;
			magicOdds = 50;
			cure = 0;
			cureOdds = 0;
			defence = 70;
			magicDefence = 55;
			avoid = 0;
			weakPoint = 0;
			treasureType = 1;
			treasureNumber = 29;
			treasureOdds = 300;
			image = new TImage(R.drawable.devil, GL10.GL_LINEAR);
			exp = 40;
		}else if(type_ == MONSTER_NUMBER_IFRIT){
			type = 64;
			name = "イフリート";
			level = 23;
			hp = 520;
			maxHp = 520;
			attack = 65;
			attackHit = 70;
			magic = 62;
			magicHit = 85;
			magicOdds = 60;
			cure = 0;
			cureOdds = 0;
			defence = 65;
			magicDefence = 55;
			avoid = 0;
			weakPoint = 12;
			treasureType = 11;
			treasureNumber = 18;
			treasureOdds = 400;
			image = new TImage(R.drawable.ifrit, GL10.GL_LINEAR);
			exp = 40;
		}else if(type_ == MONSTER_NUMBER_DRAGON_F){
			type = 63;
			name = "ファーブニル";
			level = 25;
			hp = 700;
			maxHp = 700;
			attack = 110;
			attackHit = 90;
			magic = 55;
			magicHit = 75;
			magicOdds = 50;
			cure = 0;
			cureOdds = 0;
			defence = 80;
			magicDefence = 30;
			avoid = 10;
			weakPoint = 0;
			treasureType = 22;
			treasureNumber = 9;
			treasureOdds = 400;
			image = new TImage(R.drawable.dragon_f, GL10.GL_LINEAR);
			exp = 45;
		}else if(type_ == MONSTER_NUMBER_SEIRYUU){
			type = 63;
			name = "しんりゅう";
			level = 28;
			hp = 888;
			maxHp = 888;
			attack = 115;
			attackHit = 90;
			magic = 65;
			magicHit = 85;
			magicOdds = 40;
			cure = 200;
			cureOdds = 10;
			defence = 99;
			magicDefence = 40;
			avoid = 10;
			weakPoint = 0;
			treasureType = 25;
			treasureNumber = 22;
			treasureOdds = 400;
			image = new TImage(R.drawable.seiryuu, GL10.GL_LINEAR);
			exp = 50;
		}else if(type_ == MONSTER_NUMBER_VALKYRY){
			name = "ヴァルキュリャ";
			level = 22;
			hp = 450;
			maxHp = 450;
			attack = 70;
			attackHit = 90;
			magic = 0;
			magicHit = 0;
			magicOdds = 0;
			cure = 100;
			cureOdds = 10;
			defence = 65;
			magicDefence = 35;
			avoid = 0;
			weakPoint = 14;
			treasureType = 25;
			treasureNumber = 21;
			treasureOdds = 400;
			image = new TImage(R.drawable.elf_woman, GL10.GL_LINEAR);
			exp = 38;
		}else if(type_ == MONSTER_NUMBER_ODIN){
			type = 69;
			name = "オーディン";
			level = 28;
			hp = 1150;
			maxHp = 1150;
			attack = 120;
			attackHit = 90;
			magic = 75;
			magicHit = 85;
			magicOdds = 45;
			cure = 300;
			cureOdds = 10;
			defence = 99;
			magicDefence = 40;
			avoid = 10;
			weakPoint = 14;
			treasureType = 11;
			treasureNumber = 20;
			treasureOdds = 250;
			image = new TImage(R.drawable.odin, GL10.GL_LINEAR);
			exp = 55;
		}else if(type_ == MONSTER_NUMBER_KING_KILLER){
			name = "キングキラー";
			level = 28;
			hp = 1170;
			maxHp = 1170;
			attack = 130;
			attackHit = 80;
			magic = 0;
			magicHit = 0;
			magicOdds = 0;
			cure = 0;
			cureOdds = 0;
			defence = 105;
			magicDefence = 30;
			avoid = 0;
			weakPoint = 11;
			treasureType = 1;
			treasureNumber = 33;
			treasureOdds = 200;
			image = new TImage(R.drawable.kingkiller, GL10.GL_LINEAR);
			exp = 45;
		}else if(type_ == MONSTER_NUMBER_UROBOROS){
			type = 63;
			name = "ウロボロス";
			level = 28;
			hp = 1000;
			maxHp = 1000;
			attack = 85;
			attackHit = 80;
			magic = 95;
			magicHit = 85;
			magicOdds = 60;
			cure = 200;
			cureOdds = 10;
			defence = 99;
			magicDefence = 80;
			avoid = 10;
			weakPoint = 13;
			treasureType = 1;
			treasureNumber = 35;
			treasureOdds = 200;
			image = new TImage(R.drawable.uroboros, GL10.GL_LINEAR);
			exp = 45;
		}else if(type_ == MONSTER_NUMBER_TITAN){
			type = 64;
			name = "きょじん";
			level = 30;
			hp = 1700;
			maxHp = 1700;
			attack = 150;
			attackHit = 75;
			magic = 0;
			magicHit = 0;
			magicOdds = 0;
			cure = 0;
			cureOdds = 0;
			defence = 105;
			magicDefence = 0;
			avoid = 0;
			weakPoint = 0;
			treasureType = 25;
			treasureNumber = 25;
			treasureOdds = 200;
			image = new TImage(R.drawable.titan, GL10.GL_LINEAR);
			exp = 50;
		}else if(type_ == MONSTER_NUMBER_ARK_DAEMON){
			type = 68;
			name = "アックデーモン";
			level = 30;
			hp = 1400;
			maxHp = 1400;
			attack = 105;
			attackHit = 85;
			magic = 99;
			magicHit = 85;
			magicOdds = 60;
			cure = 0;
			cureOdds = 0;
			defence = 99;
			magicDefence = 85;
			avoid = 10;
			weakPoint = 0;
			treasureType = 25;
			treasureNumber = 24;
			treasureOdds = 200;
			image = new TImage(R.drawable.arkdaemon, GL10.GL_LINEAR);
			exp = 50;
		}else if(type_ == MONSTER_NUMBER_TILT_DAEMON){
			type = 68;
			name = "ティルトデーモン";
			level = 30;
			hp = 1650;
			maxHp = 1650;
			attack = 135;
			attackHit = 99;
			magic = 0;
			magicHit = 0;
			magicOdds = 0;
			cure = 0;
			cureOdds = 0;
			defence = 108;
			magicDefence = 30;
			avoid = 0;
			weakPoint = 0;
			treasureType = 22;
			treasureNumber = 10;
			treasureOdds = 200;
			image = new TImage(R.drawable.tiltdaemon, GL10.GL_LINEAR);
			exp = 50;
		}else if(type_ == MONSTER_NUMBER_FENRIL){
			type = 66;
			name = "フェンリル";
			level = 32;
			hp = 1700;
			maxHp = 1700;
			attack = 145;
			attackHit = 95;
			magic = 0;
			magicHit = 0;
			magicOdds = 0;
			cure = 0;
			cureOdds = 0;
			defence = 105;
			magicDefence = 80;
			avoid = 20;
			weakPoint = 11;
			treasureType = 11;
			treasureNumber = 21;
			treasureOdds = 150;
			image = new TImage(R.drawable.fenril, GL10.GL_LINEAR);
			exp = 60;
		}else if(type_ == MONSTER_NUMBER_MELFEEK){
			type = 69;
			name = "パズズ";
			level = 35;
			hp = 1850;
			maxHp = 1850;
			attack = 155;
			attackHit = 85;
			magic = 105;
			magicHit = 90;
			magicOdds = 45;
			cure = 300;
			cureOdds = 10;
			defence = 115;
			magicDefence = 95;
			avoid = 10;
			weakPoint = 0;
			treasureType = 1;
			treasureNumber = 34;
			treasureOdds = 150;
			image = new TImage(R.drawable.melfeek, GL10.GL_LINEAR);
			exp = 65;
		}else if(type_ == MONSTER_NUMBER_HELL){
			type = 69;
			name = "ヘル";
			level = 40;
			hp = 2250;
			maxHp = 2250;
			attack = 155;
			attackHit = 85;
			magic = 135;
			magicHit = 85;
			magicOdds = 55;
			cure = 350;
			cureOdds = 10;
			defence = 125;
			magicDefence = 135;
			avoid = 5;
			weakPoint = 15;
			treasureType = 22;
			treasureNumber = 11;
			treasureOdds = 150;
			image = new TImage(R.drawable.hell, GL10.GL_LINEAR);
			exp = 70;
		}else if(type_ == MONSTER_NUMBER_BELL){
			name = "ベル";
			level = 40;
			hp = 2250;
			maxHp = 2250;
			attack = 175;
			attackHit = 85;
			magic = 0;
			magicHit = 0;
			magicOdds = 0;
			cure = 400;
			cureOdds = 10;
			defence = 135;
			magicDefence = 95;
			avoid = 15;
			weakPoint = 13;
			treasureType = 25;
			treasureNumber = 27;
			treasureOdds = 100;
			image = new TImage(R.drawable.bell, GL10.GL_LINEAR);
			exp = 70;
		}else if(type_ == MONSTER_NUMBER_PROMINENCE){
			type = 65;
			name = "プロミネンス";
			level = 40;
			hp = 2300;
			maxHp = 2300;
			attack = 165;
			attackHit = 80;
			magic = 155;
			magicHit = 90;
			magicOdds = 55;
			cure = 0;
			cureOdds = 0;
			defence = 125;
			magicDefence = 115;
			avoid = 0;
			weakPoint = 12;
			treasureType = 11;
			treasureNumber = 22;
			treasureOdds = 100;
			image = new TImage(R.drawable.prominence, GL10.GL_LINEAR);
			exp = 70;
		}else if(type_ == MONSTER_NUMBER_ABYSS){
			type = 68;
			name = "アビス";
			level = 45;
			hp = 2550;
			maxHp = 2550;
			attack = 185;
			attackHit = 90;
			magic = 165;
			magicHit = 90;
			magicOdds = 50;
			cure = 0;
			cureOdds = 0;
			defence = 135;
			magicDefence = 135;
			avoid = 15;
			weakPoint = 0;
			treasureType = 25;
			treasureNumber = 26;
			treasureOdds = 100;
			image = new TImage(R.drawable.abyss_bk, GL10.GL_LINEAR);
			exp = 75;
		}else if(type_ == MONSTER_NUMBER_BAHAMUT){
			type = 63;
			name = "バハムート";
			level = 50;
			hp = 3550;
			maxHp = 3550;
			attack = 190;
			attackHit = 95;
			magic = 175;
			magicHit = 90;
			magicOdds = 45;
			cure = 0;
			cureOdds = 0;
			defence = 145;
			magicDefence = 135;
			avoid = 10;
			weakPoint = 0;
			treasureType = 1;
			treasureNumber = 37;
			treasureOdds = 100;
			image = new TImage(R.drawable.bahamut, GL10.GL_LINEAR);
			exp = 80;
		}else if(type_ == MONSTER_NUMBER_TWINTAIL){
			type = 66;
			name = "ツインテイル";
			level = 57;
			hp = 3500;
			maxHp = 3500;
			attack = 210;
			attackHit = 105;
			magic = 0;
			magicHit = 0;
			magicOdds = 0;
			cure = 0;
			cureOdds = 0;
			defence = 145;
			magicDefence = 105;
			avoid = 25;
			weakPoint = 0;
			attackCritical = 15;
			treasureType = 1;
			treasureNumber = 40;
			treasureOdds = 150;
			image = new TImage(R.drawable.twintail, GL10.GL_LINEAR);
			exp = 90;
		}else if(type_ == MONSTER_NUMBER_HELHEIM){
			type = 68;
			name = "ヘルヘイム";
			level = 57;
			hp = 4050;
			maxHp = 4050;
			attack = 170;
			attackHit = 95;
			magic = 185;
			magicHit = 90;
			magicOdds = 65;
			cure = 0;
			cureOdds = 0;
			defence = 135;
			magicDefence = 155;
			avoid = 15;
			weakPoint = 15;
			poisonEffect = 15;
			poisonResist = 15;
			treasureType = 11;
			treasureNumber = 23;
			treasureOdds = 100;
			image = new TImage(R.drawable.helheim, GL10.GL_LINEAR);
			exp = 90;
		}else if(type_ == MONSTER_NUMBER_TITANIA){
			name = "タイタニア";
			level = 58;
			hp = 4050;
			maxHp = 4050;
			attack = 225;
			attackHit = 90;
			magic = 0;
			magicHit = 0;
			magicOdds = 0;
			cure = 0;
			cureOdds = 0;
			defence = 205;
			magicDefence = 185;
			avoid = 10;
			weakPoint = 13;
			treasureType = 25;
			treasureNumber = 29;
			treasureOdds = 150;
			fearEffect = 15;
			fearResist = 15;
			image = new TImage(R.drawable.titania, GL10.GL_LINEAR);
			exp = 90;
		}else if(type_ == MONSTER_NUMBER_LOKI){
			type = 69;
			name = "ロキ";
			level = 60;
			hp = 5550;
			maxHp = 5550;
			attack = 225;
			attackHit = 95;
			magic = 205;
			magicHit = 95;
			magicOdds = 50;
			cure = 0;
			cureOdds = 0;
			defence = 165;
			magicDefence = 155;
			avoid = 15;
			weakPoint = 0;
			sleepEffect = 15;
			sleepResist = 15;
			crashEffect = 15;
			crashResist = 15;
			treasureType = 27;
			treasureNumber = 13;
			treasureOdds = 10000;
			image = new TImage(R.drawable.loki, GL10.GL_LINEAR);
			exp = 120;
		}else if(type_ == MONSTER_NUMBER_SATORI_SLIME){
			name = "サトリスライム";
			level = 58;
			hp = 4050;
			maxHp = 4050;
			attack = 230;
			attackHit = 100;
			magic = 0;
			magicHit = 0;
			magicOdds = 0;
			cure = 0;
			cureOdds = 0;
			defence = 175;
			magicDefence = 155;
			avoid = 20;
			weakPoint = 14;
			poisonEffect = 10;
			poisonResist = 10;
			sleepEffect = 10;
			sleepResist = 10;
			freezeEffect = 10;
			freezeResist = 10;
			crashEffect = 10;
			crashResist = 10;
			fearEffect = 10;
			fearResist = 10;
			treasureType = 25;
			treasureNumber = 34;
			treasureOdds = 150;
			image = new TImage(R.drawable.satori_slime, GL10.GL_LINEAR);
			exp = 110;
		}else if(type_ == MONSTER_NUMBER_UNDINE){
			name = "アクアジャイアント";
			level = 58;
			hp = 5050;
			maxHp = 5050;
			attack = 220;
			attackHit = 100;
			magic = 210;
			magicHit = 90;
			magicOdds = 60;
			cure = 0;
			cureOdds = 0;
			defence = 205;
			magicDefence = 165;
			avoid = 10;
			weakPoint = 13;
			sleepEffect = 15;
			sleepResist = 15;
			treasureType = 11;
			treasureNumber = 28;
			treasureOdds = 80;
			image = new TImage(R.drawable.undine, GL10.GL_LINEAR);
			exp = 110;
		}else if(type_ == MONSTER_NUMBER_USAGI){
			type = 66;
			name = "月のうさぎ";
			level = 58;
			hp = 4450;
			maxHp = 4450;
			attack = 235;
			attackHit = 110;
			magic = 0;
			magicHit = 0;
			magicOdds = 0;
			cure = 0;
			cureOdds = 0;
			defence = 185;
			magicDefence = 175;
			avoid = 35;
			weakPoint = 0;
			attackCritical = 25;
			sleepResist = 15;
			treasureType = 1;
			treasureNumber = 41;
			treasureOdds = 140;
			image = new TImage(R.drawable.usagi, GL10.GL_LINEAR);
			exp = 110;
		}else if(type_ == MONSTER_NUMBER_DIABOROS){
			type = 68;
			name = "ディアボロス";
			level = 60;
			hp = 5250;
			maxHp = 5250;
			attack = 245;
			attackHit = 95;
			magic = 205;
			magicHit = 95;
			magicOdds = 50;
			cure = 0;
			cureOdds = 0;
			defence = 185;
			magicDefence = 165;
			avoid = 20;
			weakPoint = 15;
			fearEffect = 10;
			fearResist = 10;
			crashEffect = 10;
			crashResist = 10;
			treasureType = 11;
			treasureNumber = 24;
			treasureOdds = 110;
			image = new TImage(R.drawable.diaboros, GL10.GL_LINEAR);
			exp = 120;
		}else if(type_ == MONSTER_NUMBER_FIRE_GIANT){
			type = 64;
			name = "ファイアジャイアント";
			level = 65;
			hp = 7250;
			maxHp = 7250;
			attack = 300;
			attackHit = 110;
			magic = 200;
			magicHit = 90;
			magicOdds = 40;
			cure = 0;
			cureOdds = 0;
			defence = 285;
			magicDefence = 205;
			avoid = 10;
			weakPoint = 12;
			crashEffect = 18;
			crashResist = 18;
			treasureType = 25;
			treasureNumber = 30;
			treasureOdds = 80;
			image = new TImage(R.drawable.fire_giant, GL10.GL_LINEAR);
			exp = 150;
		}else if(type_ == MONSTER_NUMBER_FROST_GIANT){
			type = 64;
			name = "フロストジャイアント";
			level = 65;
			hp = 7250;
			maxHp = 7250;
			attack = 300;
			attackHit = 110;
			magic = 200;
			magicHit = 90;
			magicOdds = 40;
			cure = 0;
			cureOdds = 0;
			defence = 285;
			magicDefence = 205;
			avoid = 10;
			weakPoint = 11;
			freezeEffect = 18;
			freezeResist = 18;
			treasureType = 25;
			treasureNumber = 31;
			treasureOdds = 80;
			image = new TImage(R.drawable.frost_giant, GL10.GL_LINEAR);
			exp = 150;
		}else if(type_ == MONSTER_NUMBER_WITCH_STAR){
			type = 65;
			name = "*ウィッチ*";
			level = 65;
			hp = 5250;
			maxHp = 5250;
			attack = 205;
			attackHit = 110;
			magic = 240;
			magicHit = 100;
			magicOdds = 60;
			cure = 0;
			cureOdds = 0;
			defence = 205;
			magicDefence = 255;
			avoid = 25;
			weakPoint = 0;
			poisonEffect = 12;
			poisonResist = 12;
			sleepEffect = 12;
			sleepResist = 12;
			magicCritical = 10;
			treasureType = 11;
			treasureNumber = 25;
			treasureOdds = 100;
			image = new TImage(R.drawable.witch_star, GL10.GL_LINEAR);
			exp = 150;
		}else if(type_ == MONSTER_NUMBER_DARK_LOAD){
			type = 67;
			name = "ダークロード";
			level = 65;
			hp = 6250;
			maxHp = 6250;
			attack = 305;
			attackHit = 125;
			magic = 205;
			magicHit = 105;
			magicOdds = 45;
			cure = 0;
			cureOdds = 0;
			defence = 255;
			magicDefence = 205;
			avoid = 30;
			weakPoint = 15;
			attackCritical = 15;
			treasureType = 1;
			treasureNumber = 47;
			treasureOdds = 100;
			image = new TImage(R.drawable.dark_load, GL10.GL_LINEAR);
			exp = 168;
		}else if(type_ == MONSTER_NUMBER_DRAGON_LOAD){
			type = 63;
			name = "ドラゴンロード";
			level = 70;
			hp = 7550;
			maxHp = 7550;
			attack = 315;
			attackHit = 125;
			magic = 255;
			magicHit = 105;
			magicOdds = 45;
			cure = 0;
			cureOdds = 0;
			defence = 275;
			magicDefence = 215;
			avoid = 20;
			weakPoint = 0;
			attackCritical = 5;
			magicCritical = 5;
			fearEffect = 18;
			fearResist = 18;
			treasureType = 1;
			treasureNumber = 42;
			treasureOdds = 140;
			image = new TImage(R.drawable.dragon_load, GL10.GL_LINEAR);
			exp = 190;
		}else if(type_ == MONSTER_NUMBER_CHALIOT){
			type = 69;
			name = "チャリオット";
			level = 75;
			hp = 8050;
			maxHp = 8050;
			attack = 358;
			attackHit = 125;
			magic = 0;
			magicHit = 0;
			magicOdds = 0;
			cure = 0;
			cureOdds = 0;
			defence = 315;
			magicDefence = 185;
			avoid = 10;
			weakPoint = 11;
			attackCritical = 10;
			crashEffect = 18;
			crashResist = 18;
			treasureType = 25;
			treasureNumber = 32;
			treasureOdds = 100;
			image = new TImage(R.drawable.chaliot, GL10.GL_LINEAR);
			exp = 190;
		}else if(type_ == MONSTER_NUMBER_HEKATONKEIRU){
			type = 64;
			name = "ヘカトンケイル";
			level = 78;
			hp = 7850;
			maxHp = 7850;
			attack = 365;
			attackHit = 135;
			magic = 0;
			magicHit = 0;
			magicOdds = 0;
			cure = 0;
			cureOdds = 0;
			defence = 305;
			magicDefence = 205;
			avoid = 10;
			weakPoint = 15;
			attackCritical = 15;
			treasureType = 22;
			treasureNumber = 12;
			treasureOdds = 100;
			image = new TImage(R.drawable.hekatonkeiru, GL10.GL_LINEAR);
			exp = 200;
		}else if(type_ == MONSTER_NUMBER_MIZGARUZ_HEBI){
			type = 66;
			name = "ミズガルズ蛇";
			level = 80;
			hp = 8550;
			maxHp = 8550;
			attack = 395;
			attackHit = 115;
			magic = 0;
			magicHit = 0;
			magicOdds = 0;
			cure = 0;
			cureOdds = 0;
			defence = 305;
			magicDefence = 225;
			avoid = 0;
			weakPoint = 0;
			sleepResist = 5;
			poisonEffect = 15;
			poisonResist = 15;
			treasureType = 11;
			treasureNumber = 26;
			treasureOdds = 80;
			image = new TImage(R.drawable.mizgaruz_hebi, GL10.GL_LINEAR);
			exp = 225;
		}else if(type_ == MONSTER_NUMBER_FENRIR_PLUS){
			type = 66;
			name = "フェンリル+";
			level = 85;
			hp = 7550;
			maxHp = 7550;
			attack = 398;
			attackHit = 135;
			magic = 0;
			magicHit = 0;
			magicOdds = 0;
			cure = 0;
			cureOdds = 0;
			defence = 285;
			magicDefence = 205;
			avoid = 45;
			weakPoint = 11;
			attackCritical = 12;
			sleepResist = 5;
			freezeEffect = 15;
			freezeResist = 15;
			treasureType = 22;
			treasureNumber = 13;
			treasureOdds = 75;
			image = new TImage(R.drawable.fenrir_plus, GL10.GL_LINEAR);
			exp = 225;
		}else if(type_ == MONSTER_NUMBER_NISHOGGER){
			type = 63;
			name = "ニーズホッグ";
			level = 88;
			hp = 8050;
			maxHp = 8050;
			attack = 408;
			attackHit = 115;
			magic = 265;
			magicHit = 110;
			magicOdds = 45;
			cure = 0;
			cureOdds = 0;
			defence = 385;
			magicDefence = 295;
			avoid = 30;
			weakPoint = 13;
			attackCritical = 10;
			magicCritical = 10;
			sleepResist = 6;
			poisonEffect = 12;
			poisonResist = 12;
			fearEffect = 15;
			fearResist = 15;
			treasureType = 25;
			treasureNumber = 33;
			treasureOdds = 70;
			image = new TImage(R.drawable.nishogger, GL10.GL_LINEAR);
			exp = 252;
		}else if(type_ == MONSTER_NUMBER_POSEIDON){
			type = 69;
			name = "ポセイドン";
			level = 90;
			hp = 8550;
			maxHp = 8550;
			attack = 390;
			attackHit = 105;
			magic = 295;
			magicHit = 120;
			magicOdds = 50;
			cure = 1200;
			cureOdds = 10;
			defence = 385;
			magicDefence = 295;
			avoid = 10;
			weakPoint = 11;
			sleepEffect = 15;
			sleepResist = 15;
			treasureType = 1;
			treasureNumber = 45;
			treasureOdds = 70;
			image = new TImage(R.drawable.poseidon, GL10.GL_LINEAR);
			exp = 286;
		}else if(type_ == MONSTER_NUMBER_APOLON){
			type = 69;
			name = "アポロン";
			level = 91;
			hp = 8550;
			maxHp = 8550;
			attack = 400;
			attackHit = 110;
			magic = 295;
			magicHit = 120;
			magicOdds = 55;
			cure = 1400;
			cureOdds = 10;
			defence = 390;
			magicDefence = 305;
			avoid = 30;
			weakPoint = 0;
			attackCritical = 15;
			sleepResist = 7;
			freezeResist = 7;
			crashEffect = 15;
			crashResist = 15;
			treasureType = 1;
			treasureNumber = 43;
			treasureOdds = 70;
			image = new TImage(R.drawable.apolon, GL10.GL_LINEAR);
			exp = 300;
		}else if(type_ == MONSTER_NUMBER_VIRNUS){
			type = 69;
			name = "ヴィーナス";
			level = 91;
			hp = 8250;
			maxHp = 8250;
			attack = 365;
			attackHit = 110;
			magic = 325;
			magicHit = 125;
			magicOdds = 60;
			cure = 1500;
			cureOdds = 10;
			defence = 370;
			magicDefence = 375;
			avoid = 40;
			weakPoint = 14;
			magicCritical = 15;
			sleepEffect = 15;
			sleepResist = 15;
			freezeEffect = 7;
			freezeResist = 7;
			treasureType = 11;
			treasureNumber = 27;
			treasureOdds = 70;
			image = new TImage(R.drawable.virnus, GL10.GL_LINEAR);
			exp = 300;
		}else if(type_ == MONSTER_NUMBER_ASYURA){
			type = 68;
			name = "あしゅら";
			level = 95;
			hp = 9050;
			maxHp = 9050;
			attack = 433;
			attackHit = 135;
			magic = 0;
			magicHit = 0;
			magicOdds = 0;
			cure = 0;
			cureOdds = 0;
			defence = 400;
			magicDefence = 300;
			avoid = 20;
			weakPoint = 0;
			attackCritical = 20;
			sleepResist = 10;
			freezeResist = 8;
			fearEffect = 8;
			fearResist = 8;
			crashEffect = 8;
			crashResist = 8;
			treasureType = 1;
			treasureNumber = 46;
			treasureOdds = 70;
			image = new TImage(R.drawable.asyura, GL10.GL_LINEAR);
			exp = 355;
		}else if(type_ == MONSTER_NUMBER_LUCIFER){
			type = 69;
			name = "マオウ　ルシファー";
			level = 100;
			hp = 15000;
			maxHp = 15000;
			attack = 455;
			attackHit = 135;
			magic = 400;
			magicHit = 125;
			magicOdds = 50;
			cure = 5000;
			cureOdds = 8;
			defence = 425;
			magicDefence = 350;
			avoid = 35;
			weakPoint = 0;
			attackCritical = 25;
			magicCritical = 25;
			poisonEffect = 10;
			poisonResist = 20;
			sleepEffect = 18;
			sleepResist = 18;
			fearEffect = 15;
			fearResist = 15;
			freezeResist = 10;
			crashResist = 10;
			treasureType = 1;
			treasureNumber = 44;
			treasureOdds = 70;
			image = new TImage(R.drawable.lucifer, GL10.GL_LINEAR);
			exp = 500;
		}
	}
	
	/**
	 * Plays one monster turn. Returns true only when the player's hp ends at 0 or below, after
	 * setting it to 0. Skipped turns, heals and misses all return false. The order is: status
	 * ticks, skip check, magic-or-physical choice, heal roll, hit roll, damage with critical and
	 * reflection, status infliction, then damage to the player.
	 */
	public boolean actionBattle(Player player){
		float minusHp;
		int randNumS;
		// a is reused three times: first as the hit margin, then as the summed reflect percent,
		// then as the reflected hp.
		int a;
		int agi;
		int avo;
		boolean statusReturnFlg = false;
		
		// Poison tick: (int)(random × 5) + 3 gives 3..7 percent of maxHp, truncated. For example,
		// maxHp 2250 gives 22.5 per percent, so a roll of 5 removes 112.
		if(poisonNum > 0){
			minusHp = ((float)maxHp) / 100f;
			randNumS = ((int)(Math.random() * 5f)) + 3;
			hp -= (int)(((float)randNumS) * minusHp);
			poisonNum--;
		}
		
		// Sleep costs the turn even when the 50-in-100 wake roll clears the counter on this call.
		// Otherwise the counter drops by one.
		if(sleepNum > 0){
			if(50 > ((int)(Math.random() * 100f))){
				sleepNum = 0;
			}
			if(sleepNum != 0){
				sleepNum--;
			}
			statusReturnFlg = true;
		}
		
		// Freeze skips the turn on a 45-in-100 roll, but counts down whether or not the skip
		// happens.
		if(freezeNum > 0){
			if(45 > ((int)(Math.random() * 100f))){
				statusReturnFlg = true;
			}
			freezeNum--;
		}
		
		// Fear and crash only count down here; crashNum also feeds getDefense and getMagicDefense.
		if(fearNum > 0){
			fearNum--;
		}
		
		if(crashNum > 0){
			crashNum--;
		}
		// The skip return comes after all five counters have ticked, so statuses wear off even on
		// lost turns.
		if(statusReturnFlg){
			return false;
		}
		
		boolean magicFlg;
		// Stays 0 unless a landed hit reaches one of the damage branches below.
		int attackDamage = 0;
		/*モンスターの場合は攻撃か魔法か決める*/
		if(magicOdds == 0){
			magicFlg = false;
		}else{
			// For example, magicOdds 50 picks magic on rolls 0..49, half the time.
			if(magicOdds > ((int)(Math.random() * 100f))){
				magicFlg = true;
			}else{
				magicFlg = false;
			}
		}
		
		// The heal roll comes after the attack-type roll, so a heal discards that choice and uses
		// the whole turn. For example, cure 30 at hp 210 of 220 gives 240, clamped to 220.
		if(cureOdds != 0 && cureOdds > ((int)(Math.random() * 100f))){
			hp += cure;
			if(hp > maxHp){
				hp = maxHp;
			}
			return false;
		}
		// Evasion bonus from the player's armor; with no armor it is 0.
		if(player.equipArmor == null){
			avo = 0;
		}else{
			avo = player.equipArmor.getAvoidArmor();
		}
		// Agility up to 300 counts one fifth. Above 300, each further 20 adds 1 on top of 60, so
		// the curve joins at 300: 300 gives 60 and 500 gives 60 + 10 = 70.
		if(player.getAgi() <= 300){
			agi = player.getAgi() / 5;
		}else{
			agi = ((player.getAgi() - 300) / 20) + 60;
		}
		agi = agi + avo;
		// A hit lands when the hit value minus evasion exceeds a roll of 0..99. For example,
		// attackHit 80 against evasion 65 gives a = 15, a 15-in-100 chance. A margin of 0 or less
		// never hits, and 100 or more always hits.
		if(magicFlg == false){
			a = attackHit - agi;
			if(a > ((int)(Math.random() * 100f))){
			
			}else{
				return false;
			}
		}else{
			// Spells use the same test with magicHit, so armor evasion and agility dodge them too.
			a = magicHit - agi;
			if(a > ((int)(Math.random() * 100f))){
				
			}else{
				return false;
			}
		}
		/*攻撃が当たったのでダメージを算出*/
		
		boolean[] shieldFlg = new boolean[1];
		
		// Physical branch: damage is attack plus a roll of -3 to attack/10 + 3, minus the player's
		// defense. For attack 100, attack/10 + 7 = 17 gives 0..16, so 97 to 113 before defense.
		// shieldFlg is a one-element array passed to getDefense and read afterwards; when its
		// entry is true, the shield's reflect value is added to the armor's.
		if(magicFlg == false){
			/*攻撃*/
			attackDamage = attack + (((int)(Math.random() * ((attack / 10) + 7))) - 3) - player.getDefense(shieldFlg);
			// Physical crit runs only for monsters with attackCritical above 0; physical reflect
			// (special value 60) runs for every monster, as in the magic branch.
			if(attackCritical > 0){
				// The critical doubles the damage after defense, so the reflection below is worked
				// out from the doubled value.
				if((attackCritical - player.getItemSpecialValue(SpecialOfItem.SPECIAL_OF_ITEM_CRITICAL_AVOID_UP,false)) > ((int)(Math.random() * 100f))){
					attackDamage = attackDamage * 2;
				}
			}
			// The summed reflect value is a percent of the damage, truncated and taken off this
			// monster's hp. For example, damage 120 at 25 takes 30. Damage of 0 or less reflects
			// nothing because of the a > 0 checks.
			a = player.getItemUserSpecialValue(SpecialOfItem.SPECIAL_OF_ITEM_REFLECTING_ATTACK,player.equipArmor);
			if(shieldFlg[0]){
				a += player.getItemUserSpecialValue(SpecialOfItem.SPECIAL_OF_ITEM_REFLECTING_ATTACK,player.equipShield);
			}
			if(a > 0){
				float atkReflect = ((float)a) / 100f;
				a = (int)((float)attackDamage * atkReflect);
				if(a > 0){
					hp -= a;
				}
			}
		}else{
			/*魔法*/
			attackDamage = magic + (((int)(Math.random() * ((magic / 10) + 7))) - 3) - player.getMagicDefense(shieldFlg);
			// The magic branch mirrors the physical one, using magic, getMagicDefense and the
			// magic-reflect special. This critical roll runs for every monster; with magicCritical
			// 0 it can only pass if the item value is negative.
			if((magicCritical - player.getItemSpecialValue(SpecialOfItem.SPECIAL_OF_ITEM_CRITICAL_AVOID_UP,false)) > ((int)(Math.random() * 100f))){
				attackDamage = attackDamage * 2;
			}
			// Armor and, when shieldFlg is set, shield magic-reflect values are summed just as in
			// the physical branch.
			a = player.getItemUserSpecialValue(SpecialOfItem.SPECIAL_OF_ITEM_REFLECTING_MAGIC,player.equipArmor);
			if(shieldFlg[0]){
				a += player.getItemUserSpecialValue(SpecialOfItem.SPECIAL_OF_ITEM_REFLECTING_MAGIC,player.equipShield);
			}
			if(a > 0){
				float magReflect = ((float)a) / 100f;
				a = (int)((float)attackDamage * magReflect);
				if(a > 0){
					hp -= a;
				}
			}
		}
		// Each inflict chance is the monster's effect value minus the player's matching resist
		// value. These rolls run after any landed hit, even one whose damage is 0 or less.
		int poison = poisonEffect - player.getItemSpecialValue(SpecialOfItem.SPECIAL_OF_ITEM_POISON_RESIST,false);
		int sleep = sleepEffect - player.getItemSpecialValue(SpecialOfItem.SPECIAL_OF_ITEM_SLEEP_RESIST,false);
		int freeze = freezeEffect - player.getItemSpecialValue(SpecialOfItem.SPECIAL_OF_ITEM_FREEZE_RESIST,false);
		int fear = fearEffect - player.getItemSpecialValue(SpecialOfItem.SPECIAL_OF_ITEM_FEAR_RESIST,false);
		int crash = crashEffect - player.getItemSpecialValue(SpecialOfItem.SPECIAL_OF_ITEM_CRASH_RESIST,false);
		
		
		//状態異常実装
		if(poison > 0){
			if(poison > ((int)(Math.random() * 100f))){
				if(player.poisonNum <= 0){
					player.poisonNum = 4;
				}else{
					player.poisonNum++;
				}
			}
		}
		// A new sleep starts at 3 turns; otherwise the count grows by one.
		if(sleep > 0){
			if(sleep > ((int)(Math.random() * 100f))){
				if(player.sleepNum <= 0){
					player.sleepNum = 3;
				}else{
					player.sleepNum++;
				}
			}
		}
		// A new freeze starts at 3 turns; otherwise the count grows by one.
		if(freeze > 0){
			if(freeze > ((int)(Math.random() * 100f))){
				if(player.freezeNum <= 0){
					player.freezeNum = 3;
				}else{
					player.freezeNum++;
				}
			}
		}
		// A new fear starts at 4 turns; otherwise the count grows by one.
		if(fear > 0){
			if(fear > ((int)(Math.random() * 100f))){
				if(player.fearNum <= 0){
					player.fearNum = 4;
				}else{
					player.fearNum++;
				}
			}
		}
		// A new crash starts at 4 turns; otherwise the count grows by one.
		if(crash > 0){
			if(crash > ((int)(Math.random() * 100f))){
				if(player.crashNum <= 0){
					player.crashNum = 4;
				}else{
					player.crashNum++;
				}
			}
		}
		// Damage of 0 or less leaves the player's hp untouched; there is no minimum of 1.
		if(attackDamage > 0){
			player.hp -= attackDamage;
		}
		
		// The death check runs whatever the damage, so a player already at 0 or below also
		// produces true.
		if(player.hp <= 0){
			player.hp = 0;
			return true;
		}else{
			return false;
		}
	}
	
	/**
	 * Halved with integer division while crashNum is positive: 35 gives 17. A negative value
	 * truncates toward zero, so -15 gives -7.
	 */
	public int getDefense(){
		if(crashNum <= 0){
			return defence;
		}else{
			return defence / 2;
		}
	}
	
	/**
	 * The same halving for magic defence; the slime's -10 becomes -5.
	 */
	public int getMagicDefense(){
		if(crashNum <= 0){
			return magicDefence;
		}else{
			return magicDefence / 2;
		}
	}
	
	/**
	 * Passes clear on to the image; finalize calls this as well.
	 */
	public void clear(){
		image.clear();
	}
	
	/**
	 * Applies one ego modifier: prefixes the name, scales stats with truncating int casts, and
	 * raises treasureOdds. The parameter type shadows the field of the same name, which stays as
	 * it was. An unmatched code changes nothing, and a second call compounds the multipliers and
	 * stacks the prefixes.
	 */
	public void addEgo(int type){
		int i;
		int r;
		if(MONSTER_EGO_TYPE_CHAMPION == type){
			name = "チャンピオン•" + name; 
			// hp and maxHp are scaled separately, so they stay equal only if they were equal
			// before. For example, 350 × 1.5 = 525.
			hp = (int)(hp * 1.5);
			maxHp = (int)(maxHp * 1.5);
			
			attack = (int)(attack * 1.3);
			magic = (int)(magic * 1.3);
			
			defence = (int)(defence * 1.2);
			// A negative value stays negative: -10 × 1.2 = -12.
			magicDefence = (int)(magicDefence * 1.2);
			
			// Small values gain nothing after truncation: exp 1 × 1.3 = 1.3 stays 1.
			exp = (int)(exp * 1.3);
			// r is 0..4, so exactly one status pair gains +15 effect and +15 resist.
			r = (int)(Math.random() * 5f);
			if(r == 0){
				poisonEffect += 15;
				poisonResist += 15;
			}else if(1 == r){
				sleepEffect += 15;
				sleepResist += 15;
			}else if(2 == r){
				freezeEffect += 15;
				freezeResist += 15;
			}else if(3 == r){
				fearEffect += 15;
				fearResist += 15;
			}else if(4 == r){
				crashEffect += 15;
				crashResist += 15;
			}
			// For example, treasureOdds 500 becomes 2000.
			treasureOdds *= 4;
		}else{
			if(MONSTER_EGO_TYPE_KING == type){
				name = "キング•" + name; 
				hp = (int)(hp * 1.7);
				maxHp = (int)(maxHp * 1.7);
				
				attack = (int)(attack * 1.4);
				magic = (int)(magic * 1.4);
				
				defence = (int)(defence * 1.3);
				magicDefence = (int)(magicDefence * 1.3);
				
				exp = (int)(exp * 1.5);
				// Three independent rolls can pick the same status, adding up to 45 to one pair.
				for(i = 0;i < 3;i++){
					r = (int)(Math.random() * 5f);
					if(r == 0){
						poisonEffect += 15;
						poisonResist += 15;
					}else if(1 == r){
						sleepEffect += 15;
						sleepResist += 15;
					}else if(2 == r){
						freezeEffect += 15;
						freezeResist += 15;
					}else if(3 == r){
						fearEffect += 15;
						fearResist += 15;
					}else if(4 == r){
						crashEffect += 15;
						crashResist += 15;
					}
				}
				// For example, treasureOdds 900 becomes 4500 + 100 = 4600.
				treasureOdds *= 5;
				treasureOdds += 100;
			}else if(MONSTER_EGO_TYPE_WARRIOR == type){
				name = "ウォーリアー•" + name; 
				hp = (int)(hp * 1.7);
				maxHp = (int)(maxHp * 1.7);
				
				attack = (int)(attack * 1.3);
				// attackHit 80 becomes 104, which hits every time against evasion of 4 or less.
				attackHit = (int)(attackHit * 1.3);
				
				defence = (int)(defence * 1.3);
				
				exp = (int)(exp * 1.2);
				
				treasureOdds *= 4;
			}else if(MONSTER_EGO_TYPE_MAGE == type){
				name = "メイジ•" + name; 
				// A monster with no magic gets magicOdds 30, and magic and magicHit copied from
				// attack and attackHit before the 1.3 scaling.
				if(magicOdds == 0){
					magicOdds = 30;
					magic = attack;
					magicHit = attackHit;
				}
				
				hp = (int)(hp * 1.3);
				maxHp = (int)(maxHp * 1.3);
				
				// A monster given magic above has the copied values scaled too: attack 50 and
				// attackHit 70 become magic 65 and magicHit 91.
				magic = (int)(magic * 1.3);
				magicHit = (int)(magicHit * 1.3);
				
				// Truncation rounds negatives toward zero: -15 × 1.3 = -19.5 becomes -19.
				magicDefence = (int)(magicDefence * 1.3);
				
				exp = (int)(exp * 1.2);
				
				treasureOdds *= 4;
			}else if(MONSTER_EGO_TYPE_WING == type){
				name = "ウィング•" + name; 
				hp = (int)(hp * 1.5);
				maxHp = (int)(maxHp * 1.5);
				
				// Flat bonus first, then scaling: avoid 0 becomes (0 + 15) × 1.2 = 18, and avoid
				// 20 becomes 42.
				avoid += 15;
				avoid = (int)(avoid * 1.2);
				
				exp = (int)(exp * 1.2);
				
				treasureOdds *= 4;
			}else if(MONSTER_EGO_TYPE_VORPAL == type){
				name = "ボーパル•" + name; 
				hp = (int)(hp * 1.5);
				maxHp = (int)(maxHp * 1.5);
				
				// Raising attackCritical above 0 also switches on the physical critical roll in
				// actionBattle.
				attackCritical += 15;
				magicCritical += 15;
				
				exp = (int)(exp * 1.2);
				
				treasureOdds *= 4;
			}else if(MONSTER_EGO_TYPE_ACCURATE == type){
				name = "アキュレット•" + name; 
				hp = (int)(hp * 1.5);
				maxHp = (int)(maxHp * 1.5);
				
				// 80 becomes 120. Monsters with magicHit 0 keep 0, so for them only physical hits
				// improve.
				attackHit = (int)(attackHit * 1.5);
				magicHit = (int)(magicHit * 1.5);
				
				exp = (int)(exp * 1.2);
				
				treasureOdds *= 4;
			}else if(MONSTER_EGO_TYPE_PRIEST == type){
				name = "プリースト•" + name; 
				hp = (int)(hp * 1.4);
				maxHp = (int)(maxHp * 1.4);
				
				// cure is raised after maxHp is scaled, by a fifth of the new value: maxHp 250
				// becomes 350 and cure gains 70. A monster with cureOdds 0 now heals on 20 of 100
				// rolls.
				cureOdds += 20;
				cure += (maxHp / 5);
				
				exp = (int)(exp * 1.2);
				
				treasureOdds *= 4;
			}else if(MONSTER_EGO_TYPE_ALCHEMIST == type){
				name = "アルケミスト•" + name; 
				hp = (int)(hp * 1.4);
				maxHp = (int)(maxHp * 1.4);
				
				exp = (int)(exp * 1.2);
				
				// Four independent rolls, so one status pair can gain up to 60.
				for(i = 0;i < 4;i++){
					r = (int)(Math.random() * 5f);
					if(r == 0){
						poisonEffect += 15;
						poisonResist += 15;
					}else if(1 == r){
						sleepEffect += 15;
						sleepResist += 15;
					}else if(2 == r){
						freezeEffect += 15;
						freezeResist += 15;
					}else if(3 == r){
						fearEffect += 15;
						fearResist += 15;
					}else if(4 == r){
						crashEffect += 15;
						crashResist += 15;
					}
				}
				// For example, treasureOdds 500 becomes 2000 + 50 = 2050.
				treasureOdds *= 4;
				treasureOdds += 50;
			}
		}
	}
	
	/**
	 * Calls clear when the object is finalized. The finally block makes super.finalize run even if
	 * clear throws.
	 */
	@Override
	protected void finalize() throws Throwable {
		try{
			clear();
		}finally{
			super.finalize();
		}
	}
}
