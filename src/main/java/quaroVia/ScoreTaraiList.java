/*
 * Wraps a list of ScoreTarai records behind a getter and setter; createSample builds one holding
 * two fixed entries.
 */
package quaroVia;

import java.util.ArrayList;
import java.util.List;

public class ScoreTaraiList
{
	protected List<ScoreTarai> list;

	public void setList(List<ScoreTarai> list)
	{
		this.list = list;
	}

	public List<ScoreTarai> getList()
	{
		return list;
	}

	public static ScoreTaraiList createSample()
	{
		// Entries are added in ascending score order, the reverse of ScoreTarai's natural
		// ordering.
		ScoreTarai first = new ScoreTarai("a", 1, ScoreTarai.MACHINE_NUMBER_ANDROID);
		ScoreTarai second = new ScoreTarai("b", 2, ScoreTarai.MACHINE_NUMBER_IPHONE);

		List<ScoreTarai> list = new ArrayList<ScoreTarai>();
		list.add(first);
		list.add(second);
		ScoreTaraiList l = new ScoreTaraiList();
		l.setList(list);

		return l;
	}
}
