/*
 * Holds one score record: a name, an integer score and a machine code. Records are built from
 * values, read from a binary stream or parsed from an XML element, and writeFile writes them back
 * in the order the stream constructor reads. The natural ordering puts higher scores first.
 */
package quaroVia;

import jp.solratro.slidingcat.classes.DataInputStreamAddition;
import jp.solratro.slidingcat.classes.DataOutputStreamAddition;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class ScoreTarai implements Comparable<ScoreTarai>
{
	/**
	 * Machine codes kept in machineNumber; getMachineNumberString maps each to a short tag.
	 */
	public final static int MACHINE_NUMBER_ANDROID = 1;
	public final static int MACHINE_NUMBER_IPHONE  = 2;
	public final static int MACHINE_NUMBER_FLASH   = 3;

	/**
	 * No code here assigns id, so getId returns null unless a caller changes it.
	 */
	protected Long id;
	protected String name;
	protected int score;
	protected int machineNumber;

	public ScoreTarai()
	{

	}

	/**
	 * コンストラクタ
	 */
	public ScoreTarai(boolean dummy)
	{
		// The flag is ignored; this fills placeholder values.
		name = "NON";
		score = 1;
		machineNumber = ScoreTarai.MACHINE_NUMBER_ANDROID;
	}

	/**
	 * コンストラクタ
	 * @param argName ニックネーム
	 * @param argScore スコア
	 */
	public ScoreTarai(String argName, int argScore, int mNumber)
	{
		name = argName;
		score = argScore;
		machineNumber = mNumber;
	}

	/**
	 * コンストラクタ
	 * @param dis ファイル
	 */
	public ScoreTarai(DataInputStreamAddition dis)
	{
		// The read order (score, machine code, name) must match writeFile. If a read throws, the
		// exception is dropped and the fields not yet read keep their defaults, 0 or null.
		try
		{
			score = dis.readInt();
			machineNumber = dis.readInt();
			name = dis.readUTF();
		}
		catch (Exception e) {}
	}

	/**
	 * Elementからの読み込み用コンストラクタ
	 * @param element
	 */
	public ScoreTarai(Element element)
	{
		// Each value comes from the text of the first matching descendant tag; score and
		// machineNumber must be decimal integers or parseInt throws.
		NodeList nameList = element.getElementsByTagName("name");
		Element nameElement = (Element) nameList.item(0);
		name = nameElement.getFirstChild().getNodeValue();

		NodeList scoreList = element.getElementsByTagName("score");
		Element scoreElement = (Element) scoreList.item(0);
		score = Integer.parseInt(scoreElement.getFirstChild().getNodeValue());

		NodeList machineNumberList = element.getElementsByTagName("machineNumber");
		Element machineNumberElement = (Element) machineNumberList.item(0);
		machineNumber = Integer.parseInt(machineNumberElement.getFirstChild().getNodeValue());

		System.out.println(toString());
	}

	public Long getId()
	{
		return id;
	}
	public String getName()
	{
		return name;
	}
	public int getScore()
	{
		return score;
	}
	public int getMachineNumber()
	{
		return machineNumber;
	}

	public void setName(String argName)
	{
		name = argName;
	}
	public void setScore(int argScore)
	{
		score = argScore;
	}
	public void setMachineNumber(int mNumber)
	{
		machineNumber = mNumber;
	}

	public void writeFile(DataOutputStreamAddition dos)
	{
		try
		{
			// Any exception here is discarded, so a failed write is not reported.
			dos.writeInt(score);
			dos.writeInt(machineNumber);
			dos.writeUTF(name);
		}
    	catch (Exception e) {}
	}

	public String getMachineNumberString()
	{
		// Any other code, including the default 0, gives "error".
		return (ScoreTarai.MACHINE_NUMBER_ANDROID == machineNumber) ? "-a-" :
			   (ScoreTarai.MACHINE_NUMBER_IPHONE  == machineNumber) ? "-i-" :
			   (ScoreTarai.MACHINE_NUMBER_FLASH   == machineNumber) ? "-f-" :
			   "error";
	}

	/* (非 Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString()
	{
		StringBuilder b = new StringBuilder(1024);
		b.append("name :").append(name).append("\n");
		b.append("score:").append(score).append("\n");
		b.append("machineNumber:").append(machineNumber).append("\n");

		return(b.toString());
	}

	@Override
	public int compareTo(ScoreTarai sc)
	{
		// Sorts by descending score: with this.score 5 and sc.score 8 the result is 3, so the
		// higher score comes first.
		return sc.score - this.score;
	}
}
